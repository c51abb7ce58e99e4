/*
 * On any event, whatever its arguments, reloads the chat's resource picture from the activity's
 * pendingFilePath as it stands at that moment.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.callback.EventCallback;

class CallChatRefreshCallback implements EventCallback {
    final ActivityCallChat chat;

    CallChatRefreshCallback(ActivityCallChat activityCallChat) {
        this.chat = activityCallChat;
    }

    @Override
    public void onEvent(Object... objArr) {
        this.chat.updateResourcePic(this.chat.pendingFilePath);
    }
}
