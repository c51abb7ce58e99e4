package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatGiftPanelCloseClick extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatGiftPanelCloseClick(ActivityChat_ViewBinding binding, ActivityChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    /**
     * Shares onViewClicked with ChatMenuClick, so the forwarded view is what tells the two
     * apart.
     */
    @Override
    public void doClick(View view) {
        chat.onViewClicked(view);
    }
}
