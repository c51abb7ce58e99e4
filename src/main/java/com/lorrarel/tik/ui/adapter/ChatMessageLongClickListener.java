/*
 * Long-press handler for a chat message. It posts a ChatLongClickEvent carrying the message on the
 * default EventBus, unless the sender is known and is the current user. Messages with no sender
 * still post the event.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.event.ChatLongClickEvent;

import org.greenrobot.eventbus.EventBus;

class ChatMessageLongClickListener implements View.OnLongClickListener {
	final ChatMessageAdapter adapter;
	final UMessage message;
	
	ChatMessageLongClickListener(ChatMessageAdapter adapter, UMessage message) {
		this.adapter = adapter ;
		this.message = message ;
	}
	
	@Override
	public boolean onLongClick(View view) {
		if (this.message.getSender() != null && TIKChatApp.getInstance().isCurrentUser(this.message.getSender().userId)) {
			return false;
		}
		ChatLongClickEvent chatLongClickEvent = new ChatLongClickEvent();
		chatLongClickEvent.setMessage(this.message);
		EventBus.getDefault().post(chatLongClickEvent);

		// Both paths return false, so the long press is not marked as consumed.
		return false;
	}
}
