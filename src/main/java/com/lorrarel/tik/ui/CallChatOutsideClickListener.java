/*
 * Routes a debounced click to ActivityCallChat.onClickCardOutSide without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatOutsideClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatOutsideClickListener(ActivityCallChat_ViewBinding activityCallChat_ViewBinding, ActivityCallChat activityCallChat) {
        this.binding = activityCallChat_ViewBinding;
        this.chat = activityCallChat;
    }

    /**
     * The base class debounces taps, so rapid taps do not each queue their own call.
     */
    @Override
    public void doClick(View view) {
        this.chat.onClickCardOutSide();
    }
}
