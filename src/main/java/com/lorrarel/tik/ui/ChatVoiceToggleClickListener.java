/*
 * Forwards a debounced click, with its view, to ActivityChat.onViewClicked, the same method
 * ChatTranslateClickListener calls, so the view argument is what tells the two apart.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatVoiceToggleClickListener extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatVoiceToggleClickListener(ActivityChat_ViewBinding activityChat_ViewBinding, ActivityChat activityChat) {
        this.binding = activityChat_ViewBinding;
        this.chat = activityChat;
    }

    @Override
    public void doClick(View view) {
        this.chat.onViewClicked(view);
    }
}
