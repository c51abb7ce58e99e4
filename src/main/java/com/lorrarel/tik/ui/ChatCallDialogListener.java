/*
 * Dialog callback for the call chat screen. Only button 0 has an effect, exiting the current call;
 * item results and all other buttons are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DialogCallback;

class ChatCallDialogListener implements DialogCallback {
    final ActivityCallChat chat;

    ChatCallDialogListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onItemResult(int result, int item, int extra) {
    }

    @Override
    public void onButtonResult(int button, int extra) {
        if(button == 0) {
            this.chat.exitCurrentCall();
        }

    }
}
