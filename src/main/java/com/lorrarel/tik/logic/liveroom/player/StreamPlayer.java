/*
 * Plays a URL through MediaPlayer onto a Surface made from an LRTextureView that start creates and
 * adds to the container. A start only sets pendingStart, and openIfReady opens the URL once the
 * surface also exists, so start and the view's surface callback may come in either order.
 * Preparation is asynchronous: onPrepared begins playback, and the video size reported later
 * resizes the view to keep the aspect ratio. reset drops the MediaPlayer but keeps the view and
 * surface; release also removes the view and frees the surface.
 */
package com.lorrarel.tik.logic.liveroom.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * LivePlayer on the platform MediaPlayer: the URL plays into a texture view added to the
 * container. Playing reports state 2, an error 7 and the end of the stream -1.
 */
public class StreamPlayer implements LivePlayer, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private PlayerListener listener;
    private String url;
    private FrameLayout container;
    private LRTextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next reset or error; resume restarts the existing
     * player just while it is set.
     */
    private boolean prepared;
    /**
     * A start waiting for the surface; reset clears it, so a surface destroyed before opening
     * cancels the start.
     */
    private boolean pendingStart;

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setView(FrameLayout container) {
        // Setting the same container again does nothing; otherwise the view moves from the old
        // container to the new one, and a null container just detaches it.
        if (this.container == container) {
            return;
        }
        if (this.container != null && textureView != null) {
            this.container.removeView(textureView);
        }
        this.container = container;
        if (container != null && textureView != null) {
            container.addView(textureView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    public void start() {
        // Drops any current player first, so a start always opens the URL afresh.
        reset();
        pendingStart = true;
        if (textureView == null && container != null) {
            textureView = new LRTextureView(container.getContext());
            textureView.setSurfaceTextureListener(this);
            container.addView(textureView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        openIfReady();
    }

    @Override
    public void resume() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            notifyState(STATE_PLAYING);
        } else {
            start();
        }
    }

    @Override
    public void reset() {
        prepared = false;
        pendingStart = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void release() {
        reset();
        if (container != null && textureView != null) {
            container.removeView(textureView);
        }
        textureView = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        listener = null;
    }

    /**
     * Opens the URL once both a start was asked for and the surface exists.
     */
    private void openIfReady() {
        // A missing surface, URL or start request returns early; a missing URL leaves pendingStart
        // set.
        if (!pendingStart || surface == null || url == null || url.length() == 0) {
            return;
        }
        pendingStart = false;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure while setting up reaches the listener as state 7; the player built so far
            // stays in mediaPlayer until the next reset releases it.
            notifyState(STATE_ERROR);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player and the Surface built on this texture are freed first; returning true then
        // lets the view release the SurfaceTexture itself.
        reset();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        notifyState(STATE_PLAYING);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        notifyState(STATE_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion and the listener sees 7, not -1.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyState(STATE_ENDED);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (textureView != null) {
            textureView.setPreviewSize(width, height);
        }
    }
}
