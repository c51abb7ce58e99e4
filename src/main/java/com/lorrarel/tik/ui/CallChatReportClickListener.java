/*
 * Routes a debounced click to ActivityCallChat.onClickivReportChat without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatReportClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatReportClickListener(ActivityCallChat_ViewBinding activityCallChat_ViewBinding, ActivityCallChat activityCallChat) {
        this.binding = activityCallChat_ViewBinding;
        this.chat = activityCallChat;
    }

    /**
     * This runs only after the base class accepts the click, so quick repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        this.chat.onClickivReportChat();
    }
}
