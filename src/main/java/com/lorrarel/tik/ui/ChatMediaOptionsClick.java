/*
 * A debounced click listener that passes the tapped view to the same shared chat handler used for
 * the gift panel.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatMediaOptionsClick extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatMediaOptionsClick(ActivityChat_ViewBinding binding, ActivityChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * The tapped view is the only thing that tells this call apart from the gift-panel listener's
     * call.
     */
    @Override
    public void doClick(View view) {
        chat.onViewClicked(view);
    }
}
