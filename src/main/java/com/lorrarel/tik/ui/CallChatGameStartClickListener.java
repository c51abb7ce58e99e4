/*
 * Routes a debounced click to ActivityCallChat.onClickIvGameStartImg without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatGameStartClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatGameStartClickListener(ActivityCallChat_ViewBinding activityCallChat_ViewBinding, ActivityCallChat activityCallChat) {
        this.binding = activityCallChat_ViewBinding;
        this.chat = activityCallChat;
    }

    /**
     * This runs only after DebouncingOnClickListener accepts the click, so overlapping taps may
     * collapse into one call.
     */
    @Override
    public void doClick(View view) {
        this.chat.onClickIvGameStartImg();
    }
}
