/*
 * Long-press handler for a chat bubble. Only when the message's sender is non-null and
 * isCurrentUser reports it as the current user is nothing posted. In every other case a
 * ChatLongClickEvent carrying the message is posted on EventBus.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.event.ChatLongClickEvent;

import org.greenrobot.eventbus.EventBus;

class ChatBubbleLongClickListener implements OnLongClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatBubbleLongClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // A message with a null sender skips this check and still posts the event.
        if (null != message.getSender() && TIKChatApp.getInstance().isCurrentUser(message.getSender().userId)) {
            return false;
        }
        ChatLongClickEvent event = new ChatLongClickEvent();
        event.setMessage(message);
        EventBus.getDefault().post(event);
        // Both paths return false, so the long press is reported to the view as not consumed.
        return false;
    }
}
