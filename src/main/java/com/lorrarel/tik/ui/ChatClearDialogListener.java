/*
 * Confirmation callback for clearing chat messages, created with the ChatActionDialogListener that
 * opened the dialog.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class ChatClearDialogListener implements DialogCallback {
    final ChatActionDialogListener listener;

    ChatClearDialogListener(ChatActionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonResult(int choice, int reason) {
        // Only choice 0 calls clear with argument 3; any other button result closes the dialog
        // without clearing anything.
        if (choice == 0) {
            PrivateVideoChatLogic.getInstance().clear(3);
        }
    }

    @Override
    public void onItemResult(int choice, int id, int reason) {
    }
}
