/*
 * Tap handler on a video message sender. It opens the chat page for the sender's user id.
 * message.getSender() must be non-null, because its userId is read directly.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class VideoMessageSenderClickListener implements OnClickListener {

    final VideoMessageListAdapter adapter;
    final UMessage message;

    VideoMessageSenderClickListener(VideoMessageListAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openChat(message.getSender().userId);
    }
}
