/*
 * Calls ActivityCallChat.onClickLocalVideoViewContainer for each tap that passes ButterKnife's
 * debounce and ignores which view was tapped. A tap that lands before the posted re-enable runs
 * makes no call.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatLocalViewClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatLocalViewClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickLocalVideoViewContainer();
    }
}
