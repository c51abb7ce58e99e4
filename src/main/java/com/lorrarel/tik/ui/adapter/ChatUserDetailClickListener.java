package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.Message2;
import com.lorrarel.tik.ui.PageRouter;

class ChatUserDetailClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final Message2 message;

    ChatUserDetailClickListener(ChatMessageAdapter adapter, Message2 message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Opens openScanCallChat for the sender's userId. getSender() is dereferenced directly, so
        // it must not be null.
        PageRouter.openScanCallChat(message.getSender().userId);
    }
}
