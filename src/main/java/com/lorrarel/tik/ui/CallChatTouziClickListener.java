/*
 * Debounced ButterKnife click handler that forwards each accepted click to the call chat's
 * open-dice handler. The binding reference is held but unused here.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatTouziClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatTouziClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    @Override
    public void doClick(View view) {
        this.chat.onClickIvTouziOpen();
    }
}
