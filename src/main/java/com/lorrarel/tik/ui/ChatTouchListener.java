package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the chat emoji panel when a touch is released, without consuming the event.
 */
class ChatTouchListener implements View.OnTouchListener {
    final ActivityChat chat;

    ChatTouchListener(ActivityChat activityChat) {
        this.chat = activityChat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so presses and moves are ignored.
        if (motionEvent.getAction() == 1) {
            this.chat.hideEmojiPanel();
        }
        return false;
    }
}
