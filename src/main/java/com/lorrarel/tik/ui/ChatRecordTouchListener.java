/*
 * Touch handler for the chat record button that starts, tracks and ends voice recording on
 * ActivityChat. It acts only while inputMode is 1. A press starts recording; a move swaps the
 * dialog's image and text depending on whether the finger is inside recordView's screen rectangle;
 * a release or cancel ends recording and restores the button label. Every branch returns false, so
 * the event is not consumed here.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.TouchHelper;

class ChatRecordTouchListener extends TouchHelper.TouchListenerBase {
    final ActivityChat chatActivity;
    /**
     * Reused buffer for getLocationOnScreen, so no new array is made for each move event.
     */
    int[] recordLocation = new int[2];
    int viewWidth = 0;
    int viewHeight = 0;
    int viewX = 0;
    int viewY = 0;

    ChatRecordTouchListener(ActivityChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Called first so the base class sees every event, including those ignored below.
        super.onTouch(view, motionEvent);

        // Any other input mode leaves recording untouched.
        if (this.chatActivity.inputMode != 1) {
            return false;
        }

        // Action 0 is ACTION_DOWN: it marks recording and starts it.
        if (motionEvent.getAction() == 0) {
            this.chatActivity.isRecording = true;
            this.chatActivity.beginRecording();
            this.chatActivity.dialogCloseImg.setVisibility(View.GONE);
            this.viewWidth = this.chatActivity.recordbutton.getRight();
            this.viewHeight = this.chatActivity.recordbutton.getBottom();
            this.chatActivity.recordbutton.setText(R.string.chat_up_to_send);
            this.chatActivity.dialogRecText.setText(R.string.chat_touch_to_cancle);
            return false;
        } else if (motionEvent.getAction() == 2) {
            this.chatActivity.recordView.getLocationOnScreen(this.recordLocation);
            this.viewX = this.recordLocation[0];
            this.viewY = this.recordLocation[1];
            this.viewWidth = this.chatActivity.recordView.getMeasuredWidth();
            this.viewHeight = this.chatActivity.recordView.getMeasuredHeight();
            // The finger counts as outside when recordView's left or top is at or below 0, or when
            // the raw point is on or past any edge. Example: recordView at (100, 400), 300×200 in
            // size; raw (250, 500) is inside, while (250, 400) lies on the top edge and is
            // outside.
            if (this.viewX <= 0 || this.viewY <= 0 || ((float) motionEvent.getRawX()) <= ((float) this.viewX) || ((float) motionEvent.getRawY()) <= ((float) this.viewY) || ((float) motionEvent.getRawX()) >= ((float) (this.viewX + this.viewWidth)) || ((float) motionEvent.getRawY()) >= ((float) (this.viewY + this.viewHeight))) {
                this.chatActivity.dialogImgCancel.setVisibility(View.GONE);
                this.chatActivity.dialogImg.setVisibility(View.VISIBLE);
                this.chatActivity.dialogRecText.setText(R.string.chat_touch_to_cancle);
                return false;
            }
            // Inside recordView the cancel image and the release-to-cancel text are shown.
            this.chatActivity.dialogImgCancel.setVisibility(View.VISIBLE);
            this.chatActivity.dialogImg.setVisibility(View.GONE);
            this.chatActivity.dialogRecText.setText(R.string.chat_release_to_cancle);
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancelled gesture: end recording without sending and restore the button label.
            this.chatActivity.isRecording = false;
            this.chatActivity.endRecording();
            this.chatActivity.recordbutton.setText(R.string.chat_hold_to_speak);
            return false;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            this.chatActivity.isRecording = false;
            this.chatActivity.recordView.getLocationOnScreen(this.recordLocation);
            this.viewX = this.recordLocation[0];
            this.viewY = this.recordLocation[1];
            this.viewWidth = this.chatActivity.recordView.getMeasuredWidth();
            this.viewHeight = this.chatActivity.recordView.getMeasuredHeight();
            // Same outside test as for a move. A release outside calls finishRecording and ends
            // recording only if that returns true; a release inside ends recording without calling
            // finishRecording.
            if (this.viewX <= 0 || this.viewY <= 0 || ((float) motionEvent.getRawX()) <= ((float) this.viewX) || ((float) motionEvent.getRawY()) <= ((float) this.viewY) || ((float) motionEvent.getRawX()) >= ((float) (this.viewX + this.viewWidth)) || ((float) motionEvent.getRawY()) >= ((float) (this.viewY + this.viewHeight))) {
                if (this.chatActivity.finishRecording()) {
                    this.chatActivity.endRecording();
                }
            } else {
                this.chatActivity.endRecording();
            }
            this.chatActivity.recordbutton.setText(R.string.chat_hold_to_speak);
            return false;
        }
    }
}
