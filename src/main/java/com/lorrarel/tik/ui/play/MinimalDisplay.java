/*
 * Adapts a SurfaceView to IMDisplay for MPlayer. The player reads the holder to attach its output
 * and to register for surface events, and it reads the view itself when resizing for the video.
 * Every playback callback is left empty.
 */
package com.lorrarel.tik.ui.play;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Display that shows the video on a plain SurfaceView and does nothing more on player events.
 */
public class MinimalDisplay implements IMDisplay {

    private SurfaceView surfaceView;

    public MinimalDisplay(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public SurfaceHolder getHolder() {
        // MPlayer registers itself on this holder, so surface creation and destruction gate
        // playback.
        return surfaceView.getHolder();
    }

    @Override
    public View getDisplayView() {
        // This view's layout params are rewritten when the video size changes, so it needs a
        // parent that is a View.
        return surfaceView;
    }

    @Override
    public void onComplete(IMPlayer mPlayer) {
    }

    @Override
    public void onStart(IMPlayer mPlayer) {
    }

    @Override
    public void onPause(IMPlayer mPlayer) {
    }

    @Override
    public void onResume(IMPlayer mPlayer) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
    }
}
