/*
 * EventCallback that ignores its arguments and asks the McPermissionsView to refresh through
 * refreshOnUi on each event.
 */
package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.util.callback.EventCallback;

class PermissionsCallback implements EventCallback {
    final McPermissionsView view;
    PermissionsCallback(McPermissionsView view) {
        this.view = view;
    }
    @Override
    public void onEvent(Object... objects) {
        view.refreshOnUi();
    }
}
