/*
 * Tap handler on a user info view in chat. It opens the call chat page for the sender's user id.
 * message.getSender() must be non-null, because its userId is read directly.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class ChatUserInfoClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatUserInfoClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openScanCallChat(message.getSender().userId);
    }
}
