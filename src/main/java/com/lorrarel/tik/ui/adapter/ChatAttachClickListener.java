/*
 * Tap handler for a chat message attachment. It does nothing without an attachment and jump
 * target. The page ids "chat_gift" and "chat_send_video" become TextEvents posted on EventBus. Any
 * other page id goes to PageRouter.navigate.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.event.TextEvent;

import org.greenrobot.eventbus.EventBus;

class ChatAttachClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatAttachClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Both checks are needed, because every branch below reads jumpui.
        if (null == message.getAttach() || null == message.getAttach().jumpui) {
            return;
        }

        // equals is called on page_id, so page_id must be non-null once jumpui exists.
        if (message.getAttach().jumpui.page_id.equals("chat_gift")) {
            // A fresh TextEvent is built for each post. Subscribers tell the two cases apart only
            // by its text.
            TextEvent textEvent = new TextEvent();
            textEvent.text = "EVENT_TYPE_SHOW_GIFT_MESSAGE";
            EventBus.getDefault().post(textEvent);
        } else if (message.getAttach().jumpui.page_id.equals("chat_send_video")) {
            TextEvent textEvent = new TextEvent();
            textEvent.text = "EVENT_TYPE_VIDEO_MESSAGE";
            EventBus.getDefault().post(textEvent);
        } else {
            // Page ids other than the two above go to the router with the whole jumpui object.
            PageRouter.navigate(message.getAttach().jumpui);
        }
    }
}
