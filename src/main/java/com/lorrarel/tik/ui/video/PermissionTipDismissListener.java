/*
 * Handles a dismiss click on an McPermissionTipView: it hides the view first and then sets its
 * dismissed flag to true.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

class PermissionTipDismissListener implements View.OnClickListener {
    final McPermissionTipView view;

    PermissionTipDismissListener(McPermissionTipView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.hide();
        this.view.dismissed = true;
    }
}
