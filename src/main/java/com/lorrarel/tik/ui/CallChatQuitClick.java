/*
 * A debounced click listener that sends a tap to the call chat's match-quit handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatQuitClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatQuitClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * Only taps that get through ButterKnife's debouncing reach this, and the view argument is
     * dropped.
     */
    @Override
    public void doClick(View view) {
        chat.onClickMatchQuit();
    }
}
