/*
 * Handles the choice code that a dialog reports, and ends the current call only when that code is
 * 0.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class CallChatChoiceListener implements DataCallback {
    final ActivityCallChat chat;

    CallChatChoiceListener(ActivityCallChat activityCallChat) {
        this.chat = activityCallChat;
    }

    @Override
    public void onData(int i, DataBundle dataBundle) {
        // Any other code, including a negative one, leaves the call running.
        if (i == 0) {
            this.chat.exitCurrentCall();
        }
    }
}
