/*
 * Colors a title bar and a settings frame according to one of three style constants, and pads the
 * title bar down by the status bar height.
 */
package com.lorrarel.tik.ui.widget;

import android.os.Build;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;

public class WidgetStyles {
    public static int STYLE_NORMAL = 1;
    public static int STYLE_SELECTED = 2;
    public static int STYLE_HIGHLIGHT = 3;

    /**
     *
     * @param mTitleLayout the title layout to be added with a padding on the top
     */
    private static void applyStatusBarPadding(View mTitleLayout) {
        // On API 19 and above, sets the top padding to the system status_bar_height dimension and
        // resets the other three paddings to 0. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            int resourceId = TIKChatApp.getAppContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            mTitleLayout.setPadding(0,
                    TIKChatApp.getAppContext().getResources().getDimensionPixelSize(resourceId), 0, 0);
        }
    }

    public static void applyStyle(View mTitleLayout, View mSettingFrame, int style) {
        // A color stays 0, fully transparent, for any part a style does not set. STYLE_SELECTED
        // leaves mSettingFrame transparent, and an unknown style leaves both views transparent.
        int bkColor = 0;
        int frameColor = 0;

        if (style == STYLE_NORMAL) {
            bkColor = TIKChatApp.getAppContext().getResources().getColor(R.color.line_selected);
            frameColor = TIKChatApp.getAppContext().getResources().getColor(R.color.widget_frame_second);
        } else if (style == STYLE_SELECTED) {
            frameColor = TIKChatApp.getAppContext().getResources().getColor(R.color.widget_frame_first);
        } else if (style == STYLE_HIGHLIGHT) {
            frameColor = TIKChatApp.getAppContext().getResources().getColor(R.color.widget_frame_third);
            bkColor = TIKChatApp.getAppContext().getResources().getColor(R.color.widget_bg_dark);
        }

        // Null views are skipped, so either view may be omitted.
        if (mSettingFrame != null) {
            mSettingFrame.setBackgroundColor(bkColor);
        }

        if (mTitleLayout != null) {
            mTitleLayout.setBackgroundColor(frameColor);
            applyStatusBarPadding(mTitleLayout);
        }
    }
}
