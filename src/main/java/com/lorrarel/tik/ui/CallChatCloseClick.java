/*
 * Hands a debounced tap to ActivityCallChat.onClickIbCloseChat and drops the view argument. A
 * second quick tap is swallowed by the ButterKnife base.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatCloseClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatCloseClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickIbCloseChat();
    }
}
