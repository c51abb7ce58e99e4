/*
 * Debounced click handler built with a view binding and its ActivityCallChat. Each click that
 * DebouncingOnClickListener lets through calls the activity's onClickAskGift, ignoring which view
 * was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatAskGiftClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat target;

    CallChatAskGiftClick(ActivityCallChat_ViewBinding binding, ActivityCallChat activityCallChat) {
        this.binding = binding;
        this.target = activityCallChat;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickAskGift();
    }
}
