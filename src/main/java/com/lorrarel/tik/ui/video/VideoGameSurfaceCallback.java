/*
 * Logs each SurfaceHolder lifecycle event under the VideoGameFragment1 tag. On every surface
 * change it attaches the holder to the fragment's media player, if one exists.
 */
package com.lorrarel.tik.ui.video;

import android.util.Log;
import android.view.SurfaceHolder;

class VideoGameSurfaceCallback implements SurfaceHolder.Callback {
    final VideoGameFragment fragment;

    VideoGameSurfaceCallback(VideoGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("VideoGameFragment1", "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("VideoGameFragment1", "surfaceChanged");
        // Only a player that already exists when the surface changes is attached here; a player
        // created later is not.
        if (fragment.getMediaPlayer() != null) {
            fragment.getMediaPlayer().setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("VideoGameFragment1", "surfaceDestroyed");
    }
}
