package com.lorrarel.tik.logic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Scales an image file down so it fits within a bounding box, keeping its aspect ratio, and
 * writes it as JPEG. Source and destination may be the same path.
 */
public class ImageResizer {

    /**
     * An image that already fits is rewritten unchanged in size. Returns false when the source
     * cannot be decoded or the destination cannot be written.
     */
    public static boolean resize(String srcPath, String dstPath, int maxWidth, int maxHeight) {
        if (srcPath == null || dstPath == null || maxWidth <= 0 || maxHeight <= 0) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        // Decode at the largest power-of-two reduction that still covers the box, then scale
        // exactly.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (bounds.outWidth / (opts.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (opts.inSampleSize * 2) >= maxHeight) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap out = bitmap;
        if (scale < 1f) {
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            out = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dstPath);
            return out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            if (out != bitmap) {
                out.recycle();
            }
            bitmap.recycle();
        }
    }
}
