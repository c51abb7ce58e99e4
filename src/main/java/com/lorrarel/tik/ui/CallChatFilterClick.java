/*
 * A debounced click listener that opens the call chat's filter-layout handler on each accepted
 * tap.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatFilterClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatFilterClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * The stored binding is not read here; only the chat reference is used to forward the tap.
     */
    @Override
    public void doClick(View view) {
        chat.onClickLayoutFilter();
    }
}
