/*
 * On a long press of a chat message from another user, posts a ChatLongClickEvent carrying the
 * message on the default EventBus; the current user's own messages post nothing.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.event.ChatLongClickEvent;

import org.greenrobot.eventbus.EventBus;

class ChatVideoLongClickListener implements OnLongClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatVideoLongClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // A null sender counts as another user, so the event is still posted.
        if (null != message.getSender() && TIKChatApp.getInstance().isCurrentUser(message.getSender().userId)) {
            return false;
        }
        ChatLongClickEvent event = new ChatLongClickEvent();
        event.setMessage(message);
        EventBus.getDefault().post(event);
        // Both paths return false, leaving the long press unconsumed by this listener.
        return false;
    }
}
