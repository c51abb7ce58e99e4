/*
 * Hides the soft keyboard for the given input field when the popup closes. This keeps the keyboard
 * from staying on screen after the text popup is gone.
 */
package com.lorrarel.tik.ui;

import android.widget.EditText;
import android.widget.PopupWindow;

class CallChatDismissListener implements PopupWindow.OnDismissListener {
    final ActivityCallChat chat;
    final EditText input;

    CallChatDismissListener(ActivityCallChat activityCallChat, EditText editText) {
        this.chat = activityCallChat;
        this.input = editText;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.chat.hideKeyboard(this.input);
    }
}
