/*
 * A debounced click listener that passes the tapped view to the chat activity's shared view-click
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatGiftPanelOpenClick extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatGiftPanelOpenClick(ActivityChat_ViewBinding binding, ActivityChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * The view is passed through because the same handler also serves the media-options listener.
     */
    @Override
    public void doClick(View view) {
        chat.onViewClicked(view);
    }
}
