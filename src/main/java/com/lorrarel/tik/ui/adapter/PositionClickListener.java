/*
 * Click handler that opens the media preview at the adapter position fixed when the listener was
 * built, passing the list ChatMessageAdapter returns from getMessages(true).
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class PositionClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    PositionClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PageRouter.openMediaPreview(this.position, this.adapter.getMessages(true));
    }
}
