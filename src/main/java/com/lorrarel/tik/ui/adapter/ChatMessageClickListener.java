package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.Message2;
import com.lorrarel.tik.ui.PageRouter;

class ChatMessageClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final Message2 message;

    ChatMessageClickListener(ChatMessageAdapter adapter, Message2 message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Passes the whole Message2 to openPrivateVideoDetail. The sender is not read, so no
        // sender is required.
        PageRouter.openPrivateVideoDetail(message);
    }
}
