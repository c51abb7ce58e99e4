/*
 * Audio pre-processing hook given to the Zego live room SDK for the video chat screen. It receives
 * input and output buffers with sample count, bit depth and rate.
 */
package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;

import java.nio.ByteBuffer;

class VideoChatAudioPrepCallback implements IZegoAudioPrepCallback {
    final VideoChatViewActivity activity;

    VideoChatAudioPrepCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioPrep(ByteBuffer inData, int sampleCount, int bitDepth, int sampleRate, ByteBuffer outData) {
    }
}
