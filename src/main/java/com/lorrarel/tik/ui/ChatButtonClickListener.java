/*
 * Plain click listener, with no debouncing, that shows the video tip dialog of the chat screen.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class ChatButtonClickListener implements View.OnClickListener {
    final ActivityChat chat;

    ChatButtonClickListener(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View view) {
        chat.showVideoTipDialog();
    }
}
