/*
 * Keeps one MediaPlayer across sources: createPlayerIfNeed builds it once and resets it for each
 * new source, and prepareAsync later reports back through onPrepared. Four flags share the start
 * condition: prepared, surface created, user wants play, and activity resumed. Each event that can
 * complete that set calls playStart, namely play, onPrepared, surfaceCreated and onResume. Pausing
 * is split in two: pause clears the user's wish so onResume won't restart, while onPause and
 * surfaceDestroyed only stop the player, so playback resumes when the activity or the surface
 * comes back. onDestroy releases the player; a later setSource builds a new one.
 */
package com.lorrarel.tik.ui.play;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

/**
 * IMPlayer on android.media.MediaPlayer. Playback starts once the source is prepared, the surface
 * exists and the user asked to play (or autoPlay is on); a paused activity holds it back.
 */
public class MPlayer implements IMPlayer, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback {

    private MediaPlayer player;
    private String source;
    private IMDisplay display;
    private IMPlayListener playListener;

    /**
     * Set only by onPrepared; every new source and onDestroy reset it to false, since a reset
     * player must be prepared again.
     */
    private boolean isMediaPrepared = false;
    private boolean isSurfaceCreated = false;
    private boolean isUserWantToPlay = false;
    /**
     * Starts true, so a player created while the activity is already running is not held back
     * until the first onResume.
     */
    private boolean isResumed = true;
    private boolean crop = false;
    private boolean autoPlay = false;

    public MPlayer() {
    }

    public void setPlayListener(IMPlayListener listener) {
        this.playListener = listener;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // With autoPlay on, the wish to play is already set, so playback begins on its own once
        // onPrepared and surfaceCreated have both happened.
        this.isUserWantToPlay = autoPlay;
    }

    private void createPlayerIfNeed() {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnSeekCompleteListener(this);
        } else {
            // reset returns an existing player to its idle state, which setDataSource needs before
            // it accepts another source.
            player.reset();
        }
        isMediaPrepared = false;
        // The surface is attached now only if it already exists; otherwise surfaceCreated attaches
        // it later.
        if (display != null && isSurfaceCreated) {
            player.setDisplay(display.getHolder());
        }
    }

    @Override
    public void setSource(String videoUrl) throws MPlayerException {
        this.source = videoUrl;
        createPlayerIfNeed();
        try {
            player.setDataSource(videoUrl);
            // Preparation runs asynchronously, so this returns at once and playStart is retried
            // from onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            throw new MPlayerException("set source error", e);
        }
    }

    @Override
    public void setAssetSource(AssetFileDescriptor afd) throws MPlayerException {
        createPlayerIfNeed();
        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // source is recorded only after setDataSource succeeds, and play uses it to refuse to
            // start without one.
            this.source = afd.toString();
            player.prepareAsync();
        } catch (Exception e) {
            throw new MPlayerException("set asset source error", e);
        }
    }

    @Override
    public void setDisplay(IMDisplay display) {
        // The callback is removed from the previous holder so that surface events from an old view
        // no longer change isSurfaceCreated; display must not be null.
        if (this.display != null && this.display.getHolder() != null) {
            this.display.getHolder().removeCallback(this);
        }
        this.display = display;
        this.display.getHolder().addCallback(this);
    }

    @Override
    public void play() throws MPlayerException {
        if (source == null) {
            throw new MPlayerException("no source", null);
        }
        isUserWantToPlay = true;
        playStart();
    }

    private void playStart() {
        if (isMediaPrepared && isSurfaceCreated && isUserWantToPlay && isResumed && player != null) {
            // The holder is attached again right before start, so the current display is used even
            // if it changed after preparation.
            player.setDisplay(display.getHolder());
            player.start();
            if (playListener != null) {
                playListener.onStart(this);
            }
            if (display != null) {
                display.onStart(this);
            }
        }
    }

    private void playPause() {
        // Acts only while playing, so listeners hear onPause only for a real pause and not for a
        // repeated or early call.
        if (player != null && player.isPlaying()) {
            player.pause();
            if (playListener != null) {
                playListener.onPause(this);
            }
            if (display != null) {
                display.onPause(this);
            }
        }
    }

    @Override
    public void pause() {
        isUserWantToPlay = false;
        playPause();
    }

    @Override
    public void onResume() {
        isResumed = true;
        playStart();
    }

    @Override
    public void onPause() {
        isResumed = false;
        playPause();
    }

    @Override
    public void onDestroy() {
        if (display != null && display.getHolder() != null) {
            display.getHolder().removeCallback(this);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        isMediaPrepared = false;
    }

    public boolean isSourceAvailable() {
        return player != null && isMediaPrepared;
    }

    public int getDuration() {
        // Reports 0 until the source is prepared instead of querying the player in a state where
        // the duration is not known.
        return isSourceAvailable() ? player.getDuration() : 0;
    }

    /**
     * Playback position in milliseconds; MediaPlayer throws IllegalStateException when there is
     * no prepared source.
     */
    public int getCurrentPosition() {
        if (player == null) {
            throw new IllegalStateException("no player");
        }
        return player.getCurrentPosition();
    }

    public void seekTo(int msec) {
        // A seek before preparation is dropped rather than queued.
        if (isSourceAvailable()) {
            player.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isMediaPrepared = true;
        playStart();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (display != null) {
            display.onComplete(this);
        }
        if (playListener != null) {
            playListener.onComplete(this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (display != null) {
            display.onSeekComplete(mp);
        }
        if (playListener != null) {
            playListener.onSeekComplete(mp);
        }
    }

    /**
     * Sizes the display view to the video: with crop it fills its parent and cuts the overflow,
     * without it the whole video fits inside the parent.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (display == null || width == 0 || height == 0) return;
        View view = display.getDisplayView();
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        // Returns early until the parent has been laid out, since a zero width or height would
        // give a zero scale.
        if (parent == null || parent.getWidth() == 0 || parent.getHeight() == 0) return;
        float scaleW = parent.getWidth() / (float) width;
        float scaleH = parent.getHeight() / (float) height;
        // Example with a parent of 1080 by 1920 and a 1280 by 720 video: scaleW is 0.84375 and
        // scaleH is about 2.667. With crop the larger scale gives about 3413 by 1920, which covers
        // the parent; without crop the smaller scale gives 1080 by 607, which fits inside it.
        float scale = crop ? Math.max(scaleW, scaleH) : Math.min(scaleW, scaleH);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        view.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceCreated = true;
        if (player != null) {
            player.setDisplay(holder);
        }
        // A surface that appears after preparation is the last missing condition in the common
        // case, so a start is tried here.
        playStart();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag keeps playStart from running without a surface until surfaceCreated
        // sets it again; the user's wish is kept.
        isSurfaceCreated = false;
        if (player != null) {
            // Playback is paused before the display is detached, so the player does not keep
            // running with no surface attached.
            playPause();
            player.setDisplay(null);
        }
    }
}
