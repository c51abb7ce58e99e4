/*
 * Forwards a tap to ActivityCallChat.onClickBlur and drops the view argument. ButterKnife's base
 * ignores taps that land before its posted re-enable runs.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatBlurClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatBlurClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickBlur();
    }
}
