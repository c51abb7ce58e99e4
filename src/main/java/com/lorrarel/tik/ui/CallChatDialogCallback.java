/*
 * Dismisses the chat's result dialog on any dialog result, ignoring tag and payload, then lets the
 * chat finish if it has no host.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class CallChatDialogCallback implements DataCallback {
    final ActivityCallChat chat;

    CallChatDialogCallback(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onData(int tag, DataCallback.DataBundle data) {
        chat.dismissResultDialog();
        chat.finishIfNoHost();
    }
}
