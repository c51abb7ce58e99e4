/*
 * Forwards each click on an McPermissionTipView's action to that view's onActionClick method.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

class PermissionTipClickListener implements View.OnClickListener {
    final McPermissionTipView view;
    PermissionTipClickListener(McPermissionTipView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        this.view.onActionClick();
    }
}
