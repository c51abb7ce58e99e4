/*
 * Plain click listener, with no debouncing, that opens the gift panel of the chat screen.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class ChatActionClickListener implements View.OnClickListener {
    final ActivityChat chat;

    ChatActionClickListener(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View view) {
        chat.openGiftPanel();
    }
}
