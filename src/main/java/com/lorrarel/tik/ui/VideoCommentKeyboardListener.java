/*
 * Keyboard listener for VideoCommentActivity that reacts only to state -2, by calling resetInput.
 * Height changes and every other state are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.widget.KeyboardLayout;

class VideoCommentKeyboardListener implements KeyboardLayout.KeyboardListener {
    final VideoCommentActivity activity;

    VideoCommentKeyboardListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state, int height) {
        switch (state) {
            // State -3 is listed but does nothing, just like the default case.
            case -3:
                break;

            case -2:
                activity.resetInput();
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
    }
}
