package com.lorrarel.tik.logic.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.lorrarel.tik.core.TIKChatApp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat emoji set. Each image in the "emoji" asset folder is one emoji; its code is the file
 * name without extension in square brackets, e.g. "smile.png" is "[smile]". Codes keep the
 * folder's name order. Bitmaps are decoded on first use and kept in a small cache.
 */
public class EmojiCache {
    private static final String ASSET_DIR = "emoji";
    private static EmojiCache instance;
    private final List<String> emojiList = new ArrayList<>();
    private final Map<String, String> assetPaths = new HashMap<>();
    private final LruCache<String, Bitmap> bitmaps = new LruCache<>(64);
    private boolean loaded;

    private EmojiCache() {
    }

    public static synchronized EmojiCache getInstance() {
        if (instance == null) {
            instance = new EmojiCache();
        }
        return instance;
    }

    public synchronized List<String> getEmojiList() {
        load();
        return emojiList;
    }

    public synchronized boolean isEmoji(String code) {
        load();
        return code != null && assetPaths.containsKey(code);
    }

    public boolean isValidEmoji(String code) {
        return isEmoji(code);
    }

    /**
     * Null for an unknown code or an image that cannot be decoded.
     */
    public synchronized Bitmap getBitmap(String code) {
        if (!isEmoji(code)) {
            return null;
        }
        Bitmap bitmap = bitmaps.get(code);
        if (bitmap == null) {
            InputStream is = null;
            try {
                is = TIKChatApp.getAppContext().getAssets().open(assetPaths.get(code));
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                bitmap = null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
            }
            if (bitmap != null) {
                bitmaps.put(code, bitmap);
            }
        }
        return bitmap;
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            String[] names = TIKChatApp.getAppContext().getAssets().list(ASSET_DIR);
            if (names == null) {
                return;
            }
            List<String> sorted = new ArrayList<>();
            Collections.addAll(sorted, names);
            Collections.sort(sorted);
            for (String name : sorted) {
                int dot = name.lastIndexOf('.');
                if (dot <= 0) {
                    continue;
                }
                String code = "[" + name.substring(0, dot) + "]";
                emojiList.add(code);
                assetPaths.put(code, ASSET_DIR + "/" + name);
            }
        } catch (Exception e) {
            // Without the asset folder the set is empty.
        }
    }
}
