/*
 * Long-press handler for a chat message that posts a ChatLongClickEvent carrying the pressed
 * message on the default EventBus, so subscribers elsewhere can react to it.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.event.ChatLongClickEvent;

import org.greenrobot.eventbus.EventBus;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final UMessage message;

    MessageLongClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // A message with no sender counts as not from the current user, and the null test has to
        // come first because the second test reads the sender's userId.
        if (this.message.getSender() == null || !TIKChatApp.getInstance().isCurrentUser(this.message.getSender().userId)) {
            ChatLongClickEvent event = new ChatLongClickEvent();
            event.setMessage(this.message);
            EventBus.getDefault().post(event);
        }
        // Returning false leaves the long press unconsumed, so the view's other long-press
        // handling still runs.
        return false;
    }
}
