/*
 * A debounced click listener that sends a tap to the call chat's match-exit handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatExitClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatExitClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * The ButterKnife base class filters repeated taps before calling this, and the clicked view
     * is not passed on.
     */
    @Override
    public void doClick(View view) {
        chat.onClickMatchExit();
    }
}
