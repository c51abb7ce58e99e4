/*
 * A delayed callback that gotoCallChat schedules for commands 3 and 19; when run, it asks
 * PageRouter for chat recovery with "chat" and 1.
 */
package com.lorrarel.tik.ui.base;

import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.callback.EventCallback;

class ChatStartCallback implements EventCallback {

    final BaseActivity activity;

    ChatStartCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... objects) {
        PageRouter.openCallChatRecovery("chat", 1);
    }
}
