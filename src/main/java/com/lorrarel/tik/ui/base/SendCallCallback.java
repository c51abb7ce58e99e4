/*
 * A delayed callback that gotoCallChat schedules for command 18; when run, it opens the
 * "send_call" chat through PageRouter.
 */
package com.lorrarel.tik.ui.base;

import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.callback.EventCallback;

class SendCallCallback implements EventCallback {

    final BaseActivity activity;

    SendCallCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... objects) {
        PageRouter.openCallChatByType("send_call");
    }
}
