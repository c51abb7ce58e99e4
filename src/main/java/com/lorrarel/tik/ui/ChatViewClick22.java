package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClick22 extends DebouncingOnClickListener {
    final ActivityChat_ViewBinding binding;
    final ActivityChat chat;

    ChatViewClick22(ActivityChat_ViewBinding binding, ActivityChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    /**
     * Same target as ChatViewClick2. The forwarded view is the only thing telling the taps apart.
     */
    @Override
    public void doClick(View view) {
        chat.onViewClicked(view);
    }
}
