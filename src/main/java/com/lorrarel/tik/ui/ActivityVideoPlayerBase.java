/*
 * Base activity that owns an optional MediaPlayer and an isPlaying flag for its subclasses.
 * initMediaPlayer creates the player on first use and registers this activity as its prepared,
 * completion, error and info listener, plus a buffering listener. releaseMediaPlayer stops and
 * frees the player. The callbacks here only log or clear isPlaying, and nothing in this class sets
 * isPlaying to true or starts playback, so subclasses drive that.
 */
package com.lorrarel.tik.ui;

import android.media.MediaPlayer;
import android.os.PowerManager;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.ui.base.BaseActivity;

public class ActivityVideoPlayerBase extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    protected MediaPlayer mediaPlayer;
    /**
     * Cleared on completion, on error and on release.
     */
    protected boolean isPlaying = false;

    public void onVideoSourceChanged(final MediaPlayer mp, final String uuid) {

    }

    @Override
    public void onCompletion(final MediaPlayer mp) {

        this.isPlaying = false;

    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {

        this.isPlaying = false;
        ULog.log("wndvideoplayerbase onerror=" + what);

        // Returning false reports the error as unhandled, so MediaPlayer then calls onCompletion,
        // which also clears isPlaying.
        return false;
    }

    @Override
    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.isPlaying) {

        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {

        ULog.log("wndvideoplayerbase onPrepared");

    }

    /**
     * Leaves a null player alone but still resets isPlaying. stop is called only while playing,
     * then release frees the player, and the field is nulled so that initMediaPlayer builds a new
     * one.
     */
    protected void releaseMediaPlayer() {

        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.isPlaying = false;
    }

    protected void initMediaPlayer() {

        // Later calls only reset the existing player to its idle state and return early, skipping
        // the wake-mode and listener setup done at creation.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        } else {
            this.mediaPlayer.reset();
            return;
        }
        // A partial wake lock keeps the CPU running during playback, and setWakeMode needs the
        // WAKE_LOCK permission for it.
        this.mediaPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(new VideoPlayerBufferingListener(this));

    }

    @Override
    protected boolean registerEventBus() {

        return false;
    }
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

}
