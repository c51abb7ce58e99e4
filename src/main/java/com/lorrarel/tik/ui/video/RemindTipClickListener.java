/*
 * Handles a click on an McRemindTipView: it tells the listener through onDismiss when one is set,
 * then slides the view out in either case.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

class RemindTipClickListener implements View.OnClickListener {
    final McRemindTipView view;
    RemindTipClickListener(McRemindTipView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        if (this.view.listener != null) {
            this.view.listener.onDismiss();
        }
        this.view.slideOut();
    }
}
