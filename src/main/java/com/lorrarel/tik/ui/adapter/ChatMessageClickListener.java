package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class ChatMessageClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatMessageClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Passes the whole UMessage to openPrivateVideoDetail. The sender is not read, so no
        // sender is required.
        PageRouter.openPrivateVideoDetail(message);
    }
}
