package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class ChatClearDialogListener implements DialogCallback {
    final ChatActionDialogListener listener;

    ChatClearDialogListener(ChatActionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonResult(int i, int i2) {
        // Only button index 0 clears the chat. Any other index leaves the messages untouched.
        if (i == 0) {
            PrivateVideoChatLogic.getInstance().clear(3);
        }
    }

    @Override
    public void onItemResult(int i, int i2, int i3) {
    }
}
