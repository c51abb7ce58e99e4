/*
 * Debounced click listener for the chat screen: a tap hands the view to the activity's shared
 * onViewClicked, with no logic of its own here.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatSendClickListener extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatSendClickListener(ActivityChat_ViewBinding activityChat_ViewBinding, ActivityChat activityChat) {
        this.binding = activityChat_ViewBinding;
        this.chat = activityChat;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged; onViewClicked tells this tap apart from the others by
        // it.
        this.chat.onViewClicked(view);
    }
}
