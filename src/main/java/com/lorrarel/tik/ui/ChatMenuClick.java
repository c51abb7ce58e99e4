package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatMenuClick extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatMenuClick(ActivityChat_ViewBinding binding, ActivityChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    /**
     * Same target as ChatGiftPanelCloseClick. The forwarded view is the only thing telling the taps apart.
     */
    @Override
    public void doClick(View view) {
        chat.onViewClicked(view);
    }
}
