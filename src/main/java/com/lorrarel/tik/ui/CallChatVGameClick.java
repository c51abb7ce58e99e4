/*
 * A debounced click listener that sends a tap to the call chat's video-game handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatVGameClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatVGameClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * Forwards without arguments, so the handler cannot tell which view was tapped.
     */
    @Override
    public void doClick(View view) {
        chat.onClickVGameChat();
    }
}
