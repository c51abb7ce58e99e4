// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.callback;

import java.nio.ByteBuffer;

/** Hook on captured audio before it is encoded. */
public interface IZegoAudioPrepCallback {
    void onAudioPrep(ByteBuffer inData, int sampleCount, int bitDepth, int sampleRate, ByteBuffer outData);
}
