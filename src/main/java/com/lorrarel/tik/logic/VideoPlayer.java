/*
 * Plays a video URL or path onto a SurfaceView with MediaPlayer. attachView (or play) stores the
 * source and callback and registers for surface events; surfaceCreated builds the player, sets the
 * source, looping and display, and starts async preparation; onPrepared sizes the surface and
 * starts playback; surfaceDestroyed releases the player. The player exists only between surface
 * creation and destruction, so start() needs a created surface, and setMuted only affects players
 * built or prepared afterwards.
 */
package com.lorrarel.tik.logic;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 *
 * 播放直播返回视频地址
 */
public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
                SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
    private String dataSource;
    private SurfaceHolder surfaceHolder;
    /**
     * Public, and null until surfaceCreated runs and again after release.
     */
    public MediaPlayer mediaPlayer;// 媒体播放器
    private int videoWidth;
    private int videoHeight;
    /**
     * Latest height from surfaceChanged; 0 until then.
     */
    private int surfaceHeight;
    private boolean muted;
    private PlayerCallback callback;
    private boolean looping;

    public void setMuted(boolean mute) {
        this.muted = mute;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public void start() {
        this.mediaPlayer.start();
    }

    /**
     * Does nothing once the player is already null, so stop and surfaceDestroyed can both call it.
     */
    public void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public void onCompletion(MediaPlayer mp) {
        if (this.callback != null)
            this.callback.onCompletion();
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    public void onPrepared(MediaPlayer mp) {
        this.videoWidth = mp.getVideoWidth();
        this.videoHeight = mp.getVideoHeight();
        int finishWidth = this.videoWidth;
        int finishHeight = this.videoHeight;
        // A zero width or height, such as a stream without video, skips both resizing and start,
        // so playback never begins from here.
        if ((this.videoHeight != 0) && (this.videoWidth != 0)) {
            // Width is scaled to keep the aspect ratio at the surface height, e.g. 1280x720 on a
            // 1920-high surface gives round(1280 × 1920 / 720) = 3413 by 1920; with no
            // surfaceChanged yet the native size is used.
            if (this.surfaceHeight > 0) {
                finishHeight = this.surfaceHeight;
                finishWidth = Math.round(this.videoWidth * ((float) this.surfaceHeight / this.videoHeight));
            }
            this.surfaceHolder.setFixedSize(finishWidth, finishHeight);
            if (isMuted())
                mp.setVolume((float) 0.0D, (float) 0.0D);
            mp.start();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHeight = height;
    }

    /**
     * Any failure during setup is logged and the half-built player released, leaving mediaPlayer
     * null.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            this.surfaceHolder = holder;
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnVideoSizeChangedListener(this);

            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setDisplay(this.surfaceHolder);
            this.mediaPlayer.setDataSource(getDataSource());
            this.mediaPlayer.setLooping(this.looping);
            // Preparation completes later in onPrepared, which also starts playback.
            this.mediaPlayer.prepareAsync();
            if (isMuted())
                this.mediaPlayer.setVolume((float) 0.0D, (float) 0.0D);
            return;
        } catch (Exception e) {
            Log.e("LogicMediaPlayer", "error", e);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public static VideoPlayer create() {
        return new VideoPlayer();
    }

    public void attachView(SurfaceView surfaceView, String dataSource, PlayerCallback callback) {
        this.callback = callback;
        setDataSource(dataSource);
        // Keeps this surface above other media surfaces in the window.
        surfaceView.setZOrderMediaOverlay(true);
        this.surfaceHolder = surfaceView.getHolder();
        // Nothing plays until the holder reports surfaceCreated to this callback.
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public static abstract interface PlayerCallback {
        public abstract void onCompletion();
    }

    /**
     * Same as create(); play and stop likewise just forward to attachView and release.
     */
    public static VideoPlayer newInstance() {
        return create();
    }

    public void play(SurfaceView surfaceView, String dataSource, PlayerCallback callback) {
        attachView(surfaceView, dataSource, callback);
    }

    public void stop() {
        release();
    }

    /**
     * Applied to the current player and to the one built when the surface is created.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setLooping(looping);
        }
    }
}
