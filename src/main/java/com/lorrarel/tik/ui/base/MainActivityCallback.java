/*
 * Runs 1000 ms after gotoVideoGame: it brings ActivityMain forward through the stored activity,
 * then opens the "call" chat through PageRouter.
 */
package com.lorrarel.tik.ui.base;

import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.callback.EventCallback;

class MainActivityCallback implements EventCallback {

    final BaseActivity activity;

    MainActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... objects) {
        activity.mainActivityToFont();
        PageRouter.openCallChatByType("call");
    }
}
