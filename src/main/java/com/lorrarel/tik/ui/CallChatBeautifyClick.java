/*
 * Relays a debounced tap to ActivityCallChat.onClickIbBeatutiy. The tapped view is not passed on,
 * so the handler cannot tell which view fired it.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatBeautifyClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatBeautifyClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickIbBeatutiy();
    }
}
