// Stand-in for the Zego media player (com.zego.zegoavkit2), a media renderer that cannot run here.
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

/** Events of a ZegoMediaPlayer. */
public interface IZegoMediaPlayerCallback {
    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayError(int errorCode);

    void onVideoBegin();

    void onAudioBegin();

    void onPlayEnd();

    void onPlayStop();

    void onBufferBegin();

    void onBufferEnd();

    void onSeekComplete(int errorCode, long positionMs);

    void onSnapshot(Bitmap frame);

    void onLoadComplete();

    void onProcessInterval(long positionMs);
}
