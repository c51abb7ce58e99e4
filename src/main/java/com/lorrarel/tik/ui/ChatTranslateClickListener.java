/*
 * Forwards a debounced click, with the tapped view, to ActivityChat.onViewClicked, where the view
 * tells this source apart from ChatVoiceToggleClickListener.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatTranslateClickListener extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatTranslateClickListener(ActivityChat_ViewBinding activityChat_ViewBinding, ActivityChat activityChat) {
        this.binding = activityChat_ViewBinding;
        this.chat = activityChat;
    }

    /**
     * Called by the debouncing base class once it accepts the click.
     */
    @Override
    public void doClick(View view) {
        this.chat.onViewClicked(view);
    }
}
