/*
 * Debounced click handler built with a view binding and its ActivityCallChat. Each click that
 * DebouncingOnClickListener lets through calls onClickBuySubscribeVip, ignoring which view was
 * clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatBuyVipClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat target;

    CallChatBuyVipClick(ActivityCallChat_ViewBinding binding, ActivityCallChat activityCallChat) {
        this.binding = binding;
        this.target = activityCallChat;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickBuySubscribeVip();
    }
}
