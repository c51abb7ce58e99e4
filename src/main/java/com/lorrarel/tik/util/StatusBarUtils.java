package com.lorrarel.tik.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    /**
     * true gives light (white) status bar icons, false dark ones (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).
     * Before Android 6.0 the icons stay as they are.
     */
    @SuppressWarnings("deprecation")
    public static void setLightIcons(Activity activity, boolean lightIcons) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
