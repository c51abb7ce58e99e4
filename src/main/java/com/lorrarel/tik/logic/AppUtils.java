/*
 * Static helpers shared across the app: device and screen queries, manifest channel lookup,
 * version caching, media duration and bitmap thumbnail decoding, emoji span scanning, and
 * throttled notification posting. Most methods reach the platform through getContext and swallow
 * failures, returning false, 0, null or an empty string instead of throwing. Notifications are not
 * shown here: they go as a Message to BackgroundService's handler, and a static timestamp limits
 * how often they go out. Emoji lookup runs through findBracketedSpans, which feeds both bracket
 * patterns to collectLinks and keys each hit by its index in the text.
 */
package com.lorrarel.tik.logic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.WindowManager;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.logic.emoji.EmojiCache;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.service.BackgroundService;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Time in ms of the last notification handed to BackgroundService, where 0 means none yet;
     * every sendNotification overload shares it without synchronization.
     */
    private static long lastBroadcastTime = 0;
    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    private static String versionName = null;
    // When set, takes precedence over the channel from the manifest meta-data.
    private static String channelId = null;

    /**
     * Deletes only when the path is non-null, non-empty and exists; the delete result is ignored,
     * so a failed delete is silent.
     */
    public static void deleteFile(String path) {
        if (path != null && !"".equals(path)) {
            File tempFile = new File(path);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    public static synchronized Context getContext() {
        return TIKChatApp.getAppContext();
    }

    public static boolean isHttpUrl(String url) {
        try {
            String header = url.substring(0, 4);
            if (header.equals("http")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getVersionName() {
        if (versionName == null) {
            try {
                versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
        }
        return versionName;
    }

    public static synchronized long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Keeps the last nine decimal digits of the clock so the value fits an int (below 2^31), e.g.
     * 5,000,123,456,789 ms becomes 123,456,789; the value wraps to 0 every 10^9 ms, about 11.6
     * days.
     */
    public static synchronized int getShortTimestamp() {
        return (int) (currentTimeMillis() % 1000000000);
    }

    public static int getScreenHeight() {
        try {
            // "window" is Context.WINDOW_SERVICE; getSize fills the point only when a display
            // exists, otherwise the zero-initialised point yields 0, as does any exception.
            WindowManager window = (WindowManager) getContext().getSystemService("window");
            Point point = new Point();
            if (window != null && window.getDefaultDisplay() != null) {
                window.getDefaultDisplay().getSize(point);
            }
            return point.y;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenWidth() {
        try {
            // Only the WindowManager is null-checked here, so a null display throws inside the try
            // and gives 0.
            WindowManager window = (WindowManager) getContext().getSystemService("window");
            Point point = new Point();
            if (window != null) {
                window.getDefaultDisplay().getSize(point);
            }
            return point.x;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads TD_CHANNEL_ID from the app's manifest meta-data; flag 128 is
     * PackageManager.GET_META_DATA, without which metaData is null. The value goes through
     * toString, so a numeric entry becomes its decimal text. Returns an empty string when the
     * entry is missing or the lookup throws, and queries the package manager on every call.
     */
    public static String getChannelId() {
        String channelId2 = "";
        try {
            ApplicationInfo appInfo = TIKChatApp.getAppContext().getPackageManager().getApplicationInfo(TIKChatApp.getAppContext().getPackageName(), 128);
            Object value = null;
            if (appInfo != null && appInfo.metaData != null) {
                value = appInfo.metaData.get("TD_CHANNEL_ID");
            }
            if (value != null) {
                channelId2 = value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId2;
    }

    public static boolean isTestMode() {
        return false;
    }

    /**
     * True when the configured locale's country is CN in any case; otherwise falls back to the SIM
     * operator. A missing operator, or one isBlankOrNull rejects, counts as not in China.
     */
    public static boolean isInChina() {
        if (TIKChatApp.getAppContext().getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("CN")) {
            return true;
        }
        String simOperator = getSimOperator(TIKChatApp.getAppContext());
        if (isBlankOrNull(simOperator)) {
            return false;
        }
        // 460 is the mobile country code of China.
        return simOperator.startsWith("460");
    }

    /**
     * A model that StringUtils.isEmpty accepts counts as an emulator. Otherwise any model containing
     * "sdk" in any case counts; an exception gives false.
     */
    public static boolean isEmulator() {
        try {
            String sModel = Build.MODEL;
            if (StringUtils.isEmpty(sModel)) {
                return true;
            }
            return sModel.toLowerCase().contains("sdk");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isGoogle() {
        return isGoogleChannel();
    }

    /**
     * A user is signed in when the current user id is set and not "0".
     */
    public static boolean isLoggedIn() {
        String uid = TIKChatApp.getInstance().getCurrentUserId();
        return uid != null && uid.length() > 0 && !"0".equals(uid);
    }

    /**
     * Whether the app's process is in the foreground, as when the user has just launched it.
     */
    public static boolean isAppForeground() {
        android.app.ActivityManager am = (android.app.ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo p : processes) {
                if (getContext().getPackageName().equals(p.processName)) {
                    return p.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static boolean isGoogleChannel() {
        String channel = getChannel();
        // True for any channel containing lowercase "google", e.g. "google_play"; the match is
        // case-sensitive, so "Google" fails, and a null channel gives false.
        return channel != null && (channel.equals("google") || channel.contains("google") || channel.equals("google"));
    }

    /**
     * Returns false whatever getChannel yields; the channel lookup still runs.
     */
    public static boolean isChannelExcluded() {
        getChannel();
        return false;
    }

    public static synchronized void sendUpdateBroadcast() {
        // The intent carries only this action and no extras; receivers registered for the action
        // get it.
        Intent intent = new Intent("com.minus.receiver.action.update_num");
        getContext().sendBroadcast(intent);
    }

    /**
     * Decodes srcFile scaled to fit roughly within maxWidth by maxHeight (0 means 640), re-encodes
     * it as JPEG at quality 80 in memory, and writes the bytes to thumbnailFile through FileIo.
     * The destination is created before decoding; false comes back when decoding yields null or
     * any step throws.
     */
    public static boolean saveThumbnail(String srcFile, String thumbnailFile, int maxWidth, int maxHeight) {
        File filePhoto = new File(thumbnailFile);
        try {
            filePhoto.createNewFile();
            Bitmap bitmap = decodeSampledBitmap(srcFile, maxWidth, maxHeight);
            if (bitmap == null) {
                return false;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] byteArray = bos.toByteArray();
            FileIo.writeFileBytes(thumbnailFile, byteArray);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isBlankOrNull(String v) {
        if (v == null) {
            return true;
        }
        // Strings containing "null" anywhere in any case, such as "NULL" or "nullable", also count
        // as blank.
        if (v.equals("") || v.toLowerCase(Locale.US).contains("null")) {
            return true;
        }
        return false;
    }

    private static String getSimOperator(Context context) {
        // "phone" is Context.TELEPHONY_SERVICE; getSimOperator gives the MCC followed by the MNC
        // digits, and any exception from the call gives null.
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        try {
            return tm.getSimOperator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the duration in milliseconds and converts it to whole seconds, capped at limitMils /
     * 1000. Partial seconds round up only while below the cap: with a 10,000 ms limit, 4,500 ms
     * gives 5, 12,300 ms gives 10 and 10,500 ms gives 10. Unreadable media or missing metadata
     * counts as 0 ms and returns 0.
     */
    public static synchronized int getMediaDurationSeconds(String videoPath, int limitMils) {
        int mediaPlayerDuration;
        int limitSeconds = limitMils / 1000;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            mediaPlayerDuration = 0;
            // Key 9 is METADATA_KEY_DURATION, a decimal string in milliseconds; a non-numeric
            // value throws and is treated as 0.
            String videoDuration = retr.extractMetadata(9);
            if (!TextUtils.isEmpty(videoDuration)) {
                mediaPlayerDuration = Integer.parseInt(videoDuration);
            }
        } catch (Exception e) {
            ULog.logException("getMediaTimeLen: ", e);
            mediaPlayerDuration = 0;
        } finally {
            // Release runs on every path, so the retriever's native resources are freed even when
            // setDataSource throws.
            try {
                retr.release();
            } catch (java.io.IOException e) {
                // release declares IOException on newer platforms; nothing is left to free.
            }
        }
        int seconds = mediaPlayerDuration / 1000;
        if (seconds < limitSeconds && mediaPlayerDuration % 1000 > 0) {
            seconds++;
        } else if (seconds > limitSeconds) {
            seconds = limitSeconds;
        }
        return seconds;
    }

    /**
     * Decodes in two passes: the first reads only the bounds to learn the image size, and the
     * second decodes pixels from a stream with a subsampling factor. Returns null on out-of-memory
     * or any exception, e.g. a missing file.
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, option);
            option.inJustDecodeBounds = false;
            FileInputStream fis = new FileInputStream(imgPath);
            option.inPurgeable = true;
            if (maxWidth == 0) {
                maxWidth = 640;
            }
            if (maxHeight == 0) {
                maxHeight = 640;
            }
            // The sample size is the larger integer ratio: 2000x1500 against 640x640 gives scaleW
            // 3, scaleH 2, sample 3. An image under twice the limit, e.g. 700x500, gives 1 and
            // decodes at full size.
            if (option.outWidth > maxWidth || option.outHeight > maxHeight) {
                int scaleW = option.outWidth / maxWidth;
                int scaleH = option.outHeight / maxHeight;
                option.inSampleSize = scaleW > scaleH ? scaleW : scaleH;
            }
            option.inInputShareable = true;
            try {
                return BitmapFactory.decodeStream(fis, null, option);
            } finally {
                try {
                    fis.close();
                } catch (java.io.IOException e) {
                }
            }
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * The shorter overloads fill in defaults and all end in the seven-argument version: isOffical
     * false, differentUserCount 0, config null.
     */
    public static void sendNotification(String title, String msg, int type, boolean isText, PopupConfig config) {
        sendNotification(title, msg, type, isText, false, config);
    }

    public static void sendNotification(String title, String msg, int type, boolean isText, boolean isOffical) {
        sendNotification(title, msg, type, isText, isOffical, 0, null);
    }

    public static void sendNotification(String title, String msg, int type, boolean isText, boolean isOffical, PopupConfig config) {
        sendNotification(title, msg, type, isText, isOffical, 0, config);
    }

    /**
     * Builds the notification and posts it as message what=1 to BackgroundService's handler, with
     * bundle keys title, text and isSound (always true). Nothing happens while the service handler
     * is null.
     */
    public static void sendNotification(String title, String msg, int type, boolean isText, boolean isOffical, int differentUserCount, PopupConfig config) {
        if (BackgroundService.getHandler() == null) {
            return;
        }
        // At most one notification every 10 seconds.
        if (lastBroadcastTime != 0 && System.currentTimeMillis() - lastBroadcastTime < 10000) {
            return;
        }
        // The timestamp is set before the message is built, so this call opens a new 10-second
        // window: a call 4 s later is dropped, and one 10 s later goes through.
        lastBroadcastTime = System.currentTimeMillis();
        Message message = BackgroundService.getHandler().obtainMessage();
        Bundle bundle = new Bundle();
        message.setData(bundle);
        StringBuffer sb = new StringBuffer();
        int unreadNotices = VideoGameNoticeMgr.getInstance().getTotalUnread();
        int total = ChatFriendMgr.getInstance().getUnreadTotal() + unreadNotices;
        // A total of 0 or below shows as "1", and anything above 99 as "99+", e.g. 150 unread
        // gives "99+".
        String count = total <= 0 ? "1" : "" + total;
        bundle.putString("title", sb.append(String.format(getContext().getResources().getString(R.string.app_name_global), total > 99 ? "99+" : count)).toString());
        StringBuffer sb2 = new StringBuffer();
        // isText wins over type and shows msg alone. Type 1 shows title and msg, as "[title] msg"
        // when official or through the ticker template otherwise. Types 2, 3, 6 and 9 or 13 fill
        // the image, letter, video and voice templates with title. Any other type leaves the text
        // empty.
        if (isText) {
            sb2.append(msg);
        } else if (type == 1) {
            if (isOffical) {
                sb2.append("[" + title + "] " + msg);
            } else {
                sb2.append(String.format(getContext().getString(R.string.notify_yourTIK_Chat_ticker_text), title, msg));
            }
        } else if (type == 2) {
            sb2.append(String.format(getContext().getString(R.string.notification_message_image), title));
        } else if (type == 3) {
            sb2.append(String.format(getContext().getString(R.string.notification_message_letter), title));
        } else if (type == 6) {
            sb2.append(String.format(getContext().getString(R.string.notification_video_format), title));
        } else if (type == 9 || type == 13) {
            sb2.append(String.format(getContext().getString(R.string.notification_voice_format), title));
        }
        bundle.putString("text", sb2.toString());
        bundle.putBoolean("isSound", true);
        message.what = 1;
        BackgroundService.getHandler().sendMessage(message);
    }

    /**
     * Collects emoji tokens in square brackets, then in parentheses, into one map keyed by start
     * index; returns null, not an empty map, when none are found. For "hi [smile] (wave)" with
     * both known as emoji, the result is {3: "[smile]", 11: "(wave)"}. The inner block locks the
     * same class monitor as the method, which Java lets a thread re-enter.
     */
    public static synchronized SparseArray<String> findBracketedSpans(String text) {
        SparseArray<String> ms;
        synchronized (AppUtils.class) {
            ms = new SparseArray<>();
            collectLinks("\\[.+?\\]", text, ms);
            collectLinks("\\(.+?\\)", text, ms);
            if (ms.size() <= 0) {
                ms = null;
            }
        }
        return ms;
    }

    // Stores each matched emoji token under its start index in the text.
    private static void collectLinks(String pattern, String text, SparseArray<String> msg) {
        int search;
        Pattern p = Pattern.compile(pattern);
        if (p == null) {
            return;
        }
        Matcher m = p.matcher(text);
        if (m == null) {
            return;
        }
        // Positions come from indexOf starting after the last stored emoji, not from the matcher,
        // so a repeated token maps to its next occurrence, and non-emoji matches leave start
        // unchanged. The lazy .+? stops at the first closing bracket, so "[a][b]" yields "[a]" and
        // "[b]", and an empty "[]" never matches.
        int start = 0;
        while (m.find()) {
            String emoji = m.group(0);
            if (EmojiCache.getInstance().isEmoji(emoji) && (search = text.indexOf(emoji, start)) != -1) {
                msg.put(search, emoji);
                start = emoji.length() + search;
            }
        }
    }

    /**
     * msg must be non-null. Null or empty content gives null without scanning; any other content
     * gives the result of findBracketedSpans.
     */
    public static synchronized SparseArray<String> getContentLinks(UMessage msg) {
        SparseArray<String> sparseArray = null;
        synchronized (AppUtils.class) {
            if (!(msg.getContent() == null || msg.getContent().length() == 0)) {
                sparseArray = findBracketedSpans(msg.getContent());
            }
        }
        return sparseArray;
    }

    public static String getChannel() {
        // Without an override, the manifest lookup runs again on each call.
        return channelId != null ? channelId : getChannelId();
    }

    /**
     * Asks PageRouter to finish its activities before killing the current process and exiting the
     * VM.
     */
    public static void exitApp() {
        PageRouter.finishAllActivities();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
