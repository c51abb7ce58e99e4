/*
 * Dialog whose show() is put off by 300 ms through CallbackScheduler; the pending flag lets
 * dismiss() cancel a show that has not happened yet. Before showing, it turns off the host
 * Activity's fullscreen mode if that mode was on, and dismiss() restores it.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.ScreenUtils;

public class FullscreenDialog extends Dialog {
    private Context context;
    private boolean statusBarWasHidden = false;
    /**
     * True only between leaving fullscreen in applyFullscreen() and restoring it, so
     * restoreFullscreen() acts once for each change.
     */
    private boolean fullscreenApplied = false;
    /** Set by show() until its delayed showImmediately() runs; dismiss() clears it. */
    private boolean showPending = false;

    public FullscreenDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private void applyFullscreen() {
        Context context = this.context;
        if (!(context instanceof Activity)) {
            return;
        }

        // Refreshed on every show() call, so it reflects the Activity's state at the latest one.
        statusBarWasHidden = ScreenUtils.isFullscreen((Activity) context);
        if (statusBarWasHidden) {
            fullscreenApplied = true;
            ScreenUtils.setFullscreen(((Activity) context), false);
        }
    }

    private void restoreFullscreen() {
        Context context = this.context;
        if (!fullscreenApplied) {
            return;
        }

        if (!(context instanceof Activity)) {
            return;
        }

        fullscreenApplied = false;
        // statusBarWasHidden is true whenever fullscreenApplied was set, so this turns fullscreen
        // back on.
        ScreenUtils.setFullscreen((Activity) context, statusBarWasHidden);
    }

    public void showImmediately() {
        if (!showPending) {
            return;
        }
        showPending = false;
        // A dialog cannot be shown on the window of a finished Activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Clearing the flag first stops a pending delayed callback from showing the dialog after
        // dismissal.
        showPending = false;
        super.dismiss();
        restoreFullscreen();
    }

    @Override
    public void show() {
        applyFullscreen();
        showPending = true;
        // 延迟300毫秒后再真正显示弹窗
        CallbackScheduler.runDelayed(300L, new FullscreenDelayCallback(this));
    }
}
