package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class PositionClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PositionClickListener(ChatMessageAdapter adapter2, int position2) {
        this.adapter = adapter2;
        this.position = position2;
    }

    @Override
    public void onClick(View view) {
        // Uses the position captured when the listener was built, not one read again at click
        // time.
        PageRouter.openMediaPreview(this.position, this.adapter.getMessages(true));
    }
}
