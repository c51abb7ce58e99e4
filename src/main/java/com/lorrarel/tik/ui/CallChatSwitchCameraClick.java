/*
 * A debounced click listener that sends a tap to the call chat's camera-switch handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatSwitchCameraClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat chat;

    CallChatSwitchCameraClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
        this.binding = binding;
        this.chat = chat;
    }

    /**
     * Each accepted tap makes exactly one switch call, and the clicked view is not passed along.
     */
    @Override
    public void doClick(View view) {
        chat.onClickIbSwitchCameraChat();
    }
}
