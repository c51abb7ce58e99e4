package com.lorrarel.tik.ui;

import android.widget.Button;

import com.lorrarel.tik.logic.MediaRecorderBase;

/**
 * Relays recorder events to the chat screen. Amplitude sets the record dialog's alpha, an error
 * hides the record view, and reaching the maximum duration may restart recording.
 */
class ChatStateListener implements MediaRecorderBase.RecordListener {
    final Button button;
    final ActivityChat chat;

    ChatStateListener(ActivityChat activityChat, Button button) {
        this.chat = activityChat;
        this.button = button;
    }

    @Override
    public void onAmplitude(int i) {
        this.chat.setRecordDialogAlpha(i);
    }

    @Override
    public void onError2() {
        this.chat.hideRecordView();
    }

    @Override
    public void onMaxDuration() {
        // Recording restarts on the same button only when handleRecordResult returns true.
        if (this.chat.handleRecordResult(this.button, this.chat)) {
            this.chat.startRecording(this.button);
        }
    }
}
