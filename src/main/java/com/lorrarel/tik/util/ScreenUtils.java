package com.lorrarel.tik.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * true while the activity's window hides the status bar (FLAG_FULLSCREEN).
     */
    public static boolean isFullscreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the activity's window.
     */
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
