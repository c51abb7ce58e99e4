/*
 * Forwards a tap to ActivityCallChat.onClickIbSwitchCameraChat without the view;
 * DebouncingOnClickListener drops taps arriving too quickly after the first before doClick runs.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatSwitchCameraChatClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatSwitchCameraChatClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {

        this.binding=binding;
        this.chat=chat;
    }

    @Override
    public void doClick(View view) {
        chat.onClickIbSwitchCameraChat();
    }
}
