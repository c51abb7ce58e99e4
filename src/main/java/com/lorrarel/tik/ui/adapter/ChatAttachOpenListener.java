/*
 * Tap handler that shows a chat message's attachment through the PopupDispatcher singleton, using
 * the application instance as the context.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.PopupDispatcher;
import com.lorrarel.tik.logic.message.UMessage;

class ChatAttachOpenListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatAttachOpenListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Without an attachment there is nothing to show, so the tap returns before
        // PopupDispatcher is reached.
        if (null == message.getAttach()) {
            return;
        }            PopupDispatcher.getInstance().showAttachIn(TIKChatApp.getInstance(), message.getAttach());
    }
}
