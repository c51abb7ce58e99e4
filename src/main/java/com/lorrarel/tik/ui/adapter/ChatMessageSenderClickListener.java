/*
 * Tap handler on a chat message sender. It opens the call chat page for the sender's user id.
 * message.getSender() must be non-null, because its userId is read directly.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class ChatMessageSenderClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatMessageSenderClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openScanCallChat(message.getSender().userId);
    }
}
