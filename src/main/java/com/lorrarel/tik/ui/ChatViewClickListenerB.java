package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListenerB extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatViewClickListenerB(ActivityChat_ViewBinding activityChat_ViewBinding, ActivityChat activityChat) {
        this.binding = activityChat_ViewBinding;
        this.chat = activityChat;
    }

    @Override
    public void doClick(View view) {
        this.chat.onViewClicked(view);
    }
}
