/*
 * Forwards a debounced click from a view wired by ActivityCallChat_ViewBinding to
 * ActivityCallChat.onClickGiftOutSide, without passing the view, so the handler cannot tell which
 * view fired.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftOutsideClickListener extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    GiftOutsideClickListener(final ActivityCallChat_ViewBinding binding, final ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    @Override
    public void doClick(final View view) {
        chat.onClickGiftOutSide();
    }
}
