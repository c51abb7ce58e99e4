/*
 * Hides the keyboard for the chat input on any touch of the watched view.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

class ChatHideKeyboardTouch implements View.OnTouchListener {
    final ActivityChat chat;

    ChatHideKeyboardTouch(ActivityChat activityChat) {
        this.chat = activityChat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.chat.hideKeyboard(this.chat.inputmsg);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
