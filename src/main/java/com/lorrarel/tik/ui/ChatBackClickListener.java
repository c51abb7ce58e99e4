/*
 * Passes a debounced tap, with the tapped view, to ActivityChat.onViewClicked. Other chat
 * listeners call that method too, so it must tell the taps apart by the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBackClickListener extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatBackClickListener(ActivityChat_ViewBinding activityChat_ViewBinding, ActivityChat activityChat) {
        this.binding = activityChat_ViewBinding;
        this.chat = activityChat;
    }

    @Override
    public void doClick(View view) {
        this.chat.onViewClicked(view);
    }
}
