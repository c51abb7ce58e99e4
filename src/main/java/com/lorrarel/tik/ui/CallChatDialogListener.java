/*
 * Receives results from the price dialog that CallChatSkillClick opens. onData ignores both the
 * code and the bundle.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class CallChatDialogListener implements DataCallback {
    final CallChatSkillClick clickListener;

    CallChatDialogListener(CallChatSkillClick callChatSkillClick) {
        this.clickListener = callChatSkillClick;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
    }
}
