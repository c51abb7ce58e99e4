/*
 * Passes each click on an McCalledView to the view's listener as onHide, and does nothing when no
 * listener is set.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

/**
 * 被邀请
 */

class CalledViewClickListener implements View.OnClickListener {

    final McCalledView view;

    CalledViewClickListener(McCalledView view) {
        this.view =view;
    }

    @Override
    public void onClick(View view) {
        if (this.view.listener != null) {
            this.view.listener.onHide();
        }
    }
}
