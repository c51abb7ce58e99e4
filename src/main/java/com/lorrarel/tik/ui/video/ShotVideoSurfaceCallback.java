/*
 * Surface callback for ShotVideoFragment that logs each surface event and, on each surfaceChanged,
 * attaches the holder to the fragment's media player when one exists.
 */
package com.lorrarel.tik.ui.video;

import android.util.Log;
import android.view.SurfaceHolder;

class ShotVideoSurfaceCallback implements SurfaceHolder.Callback {
    final ShotVideoFragment fragment;
    ShotVideoSurfaceCallback(ShotVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("ShotVideoFragment", "surfaceChanged");
        if (fragment.getMediaPlayer() != null) {
            // Binding again on every change keeps the player drawing to the current surface after
            // a size or format change.
            fragment.getMediaPlayer().setDisplay(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("ShotVideoFragment", "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("ShotVideoFragment", "surfaceDestroyed");
    }

}
