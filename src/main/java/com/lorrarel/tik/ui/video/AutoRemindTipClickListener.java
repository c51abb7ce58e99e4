/*
 * Handles a click on an McAutoRemindTipView: if the view has a listener, it clears remindPending
 * and calls onRemind, and the view is hidden either way.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

/**
 * 自动提示
 */

class AutoRemindTipClickListener implements View.OnClickListener {
    final McAutoRemindTipView view;
    AutoRemindTipClickListener(McAutoRemindTipView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        if (this.view.listener != null) {
            this.view.remindPending = false;
            this.view.listener.onRemind();
        }
        this.view.hide();
    }
}
