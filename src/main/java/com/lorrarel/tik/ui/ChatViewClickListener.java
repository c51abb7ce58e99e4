/*
 * Forwards a debounced click from a view wired by ActivityChat_ViewBinding to
 * ActivityChat.onViewClicked, passing the clicked view so the handler can tell which view fired.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListener extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatViewClickListener(final ActivityChat_ViewBinding binding, final ActivityChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    @Override
    public void doClick(final View view) {
        chat.onViewClicked(view);
    }
}
