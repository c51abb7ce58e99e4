/*
 * Debounced ButterKnife click handler that forwards each accepted click to the call chat's
 * right-side chat button handler. The binding field is kept but not used.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatRightClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatRightClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    @Override
    public void doClick(View view) {
        this.chat.onClickIvRightChat();
    }
}
