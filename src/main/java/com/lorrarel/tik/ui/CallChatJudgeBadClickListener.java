/*
 * Passes a debounced click to the bad-judge icon handler of the call chat screen; the clicked view
 * is not passed on, and rapid repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatJudgeBadClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatJudgeBadClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickIvJudgeBad();
    }
}
