package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.ui.PageRouter;

class ChatPositionClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    ChatPositionClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed at construction and indexes the list returned by getMessages(true).
        PageRouter.openMediaPreview(position, adapter.getMessages(true));
    }
}
