/*
 * Routes a debounced click to ActivityCallChat.onClickIvSettingChat without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatSettingClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatSettingClickListener(ActivityCallChat_ViewBinding activityCallChat_ViewBinding, ActivityCallChat activityCallChat) {
        this.binding = activityCallChat_ViewBinding;
        this.chat = activityCallChat;
    }

    /**
     * This runs only when no other debounced click is pending, so a double tap may yield a single
     * call.
     */
    @Override
    public void doClick(View view) {
        this.chat.onClickIvSettingChat();
    }
}
