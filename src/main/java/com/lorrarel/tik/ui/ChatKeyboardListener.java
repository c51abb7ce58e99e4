/*
 * Keyboard listener for ActivityChat that hides the emoji panel when KeyboardLayout reports state
 * -3. Other states, the height argument and height changes cause no action.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.widget.KeyboardLayout;

class ChatKeyboardListener implements KeyboardLayout.KeyboardListener {
    final ActivityChat chatActivity;

    ChatKeyboardListener(ActivityChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onKeyboardStateChanged(int state, int height) {
        if (state == -3) {
            this.chatActivity.hideEmojiPanel();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
    }
}
