/*
 * Routes a tap to ActivityCallChat.onClickIvCalling. The butterknife base class ignores further
 * taps on this listener, or on any other debouncing listener, until the main thread re-enables
 * clicks.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class CallChatCallingClick extends butterknife.internal.DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatCallingClick(ActivityCallChat_ViewBinding activityCallChat_ViewBinding, ActivityCallChat activityCallChat) {
        this.binding = activityCallChat_ViewBinding;
        this.chat = activityCallChat;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.chat.onClickIvCalling();
    }
}
