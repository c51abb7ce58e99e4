/*
 * Avatar click handler that opens the scan-call chat page for the userId of the message's sender.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class SenderAvatarClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final UMessage message;

    SenderAvatarClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Reads the sender at click time with no null test, so the message must have a sender,
        // unlike in the long-click listener.
        PageRouter.openScanCallChat(this.message.getSender().userId);
    }
}
