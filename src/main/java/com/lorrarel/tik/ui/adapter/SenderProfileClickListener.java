/*
 * Profile click handler that opens the scan-call chat page for the sender's userId, doing exactly
 * what the avatar listener does.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class SenderProfileClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final UMessage message;

    SenderProfileClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Requires a non-null sender on the message; a message without one cannot take this click.
        PageRouter.openScanCallChat(this.message.getSender().userId);
    }
}
