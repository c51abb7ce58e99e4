/*
 * Plays one audio item at a time and, for non-looping play, continues with the next item the
 * AudioSource supplies. Two main-looper Handlers split the work. AudioPlayHandler owns the
 * MediaPlayer and acts on commands: 1 start, 2 playback over, 3 stop, 4 release without notices, 6
 * pause, 7 resume. CompletionHandler receives status notices (1 started, 2 ended, 3 stopped, 5
 * find next) and calls the SoundPlayCallback and AudioSource. The singleton's autoPlayNext flag
 * ties the two together: play sets it, stopPlayer clears it, and CompletionHandler ignores start
 * and next-item notices while it is false. Both handlers share the main thread, so each handler
 * processes its messages in the order they were sent.
 */
package com.lorrarel.tik.logic.videogame;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.FileStore;

class LoopSoundPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Id returned by getCurrentId. CompletionHandler sets it when a start notice arrives while
     * autoPlayNext is true, and clears it on any end, stop or end of sequence.
     */
    private String currentId;
    private static LoopSoundPlayer instance = new LoopSoundPlayer();
    private LoopSoundController.AudioSource audioGetter = null;
    private LoopSoundController.SoundPlayCallback callback = null;
    private AudioPlayHandler playHandler = new AudioPlayHandler();
    private CompletionHandler completionHandler = new CompletionHandler();
    /**
     * True while a non-looping sequence should continue. CompletionHandler reads it on notices 1
     * and 5.
     */
    private boolean autoPlayNext = false;

    private LoopSoundPlayer() {
    }

    private CompletionHandler getCompletionHandler() {
        if (this.completionHandler == null) {
            this.completionHandler = new CompletionHandler();
        }
        return this.completionHandler;
    }

    public boolean isAutoPlayNext() {
        return this.autoPlayNext;
    }

    public void stopPlayer() {
        Handler handler = this.playHandler;
        if (handler != null) {
            // The stop is queued first and earlier pending starts and overs are then removed, so a
            // start sent before this call cannot run after the stop. The stop just sent survives
            // because only codes 1 and 2 are removed.
            handler.sendEmptyMessage(3);
            this.playHandler.removeMessages(1);
            this.playHandler.removeMessages(2);
        }
        // Clearing the flag makes CompletionHandler drop any start or next-item notice already
        // waiting in its queue.
        this.autoPlayNext = false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A finished clip is reported as playback over (2), which also starts the search for the
        // next item.
        getPlayHandler().sendEmptyMessage(2);
    }

    public static LoopSoundPlayer getInstance() {
        return instance;
    }

    public LoopSoundController.AudioSource getAudioGetter() {
        return this.audioGetter;
    }

    AudioPlayHandler getPlayHandler() {
        if (this.playHandler == null) {
            this.playHandler = new AudioPlayHandler();
        }
        return this.playHandler;
    }

    public String getCurrentId() {
        return this.currentId;
    }

    public void setCallback(LoopSoundController.SoundPlayCallback callback) {
        this.callback = callback;
    }

    public void setAudioGetter(LoopSoundController.AudioSource audioSource) {
        this.audioGetter = audioSource;
    }

    private boolean play(String id, boolean isLoop) {
        // A null or empty id returns false, and the current playback is left alone.
        if (id == null || id.length() == 0) {
            return false;
        }
        ULog.logSimple("LoopSoundPlayer play. id=" + id + ", isLoop=" + isLoop);
        // Stopping first means the stop (3) is handled before the start (1) sent below, because
        // both go to the same queue.
        stopPlayer();
        LoopSoundController.AudioSource audioSource = this.audioGetter;
        if (audioSource != null) {
            // The id is marked read on the AudioSource before playback begins, even if playback
            // later fails.
            audioSource.LogicAudioGetter_setAudioMsgReaded(id);
        }
        Message obtainMessage = getPlayHandler().obtainMessage();
        Bundle bundle = new Bundle();
        obtainMessage.what = 1;
        obtainMessage.arg1 = isLoop ? 1 : 0;
        // This runs after stopPlayer cleared the flag, so a non-looping play turns continuation
        // back on. For example, play("a") leaves autoPlayNext true, while a looping play leaves it
        // false and therefore gets no onPlayStarted call.
        this.autoPlayNext = !isLoop;
        // The Bundle is attached before the id is put into it. The message holds that same Bundle
        // object, so the id still arrives.
        obtainMessage.setData(bundle);
        bundle.putString("id", id);
        getPlayHandler().sendMessage(obtainMessage);
        return true;
    }

    public boolean play(String id) {
        return play(id, false);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion after an error, so errors take the
        // same path as a normal end (message 2).
        return false;
    }

    /**
     * Runs on the main looper and reads and writes the singleton's fields directly. Each message
     * is a status notice from AudioPlayHandler.
     */
    static class CompletionHandler extends Handler {
        public CompletionHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what == 1) {
                // Start notices are ignored unless autoPlayNext is true, so looping plays never
                // reach onPlayStarted.
                if (!instance.autoPlayNext) {
                    return;
                }
                instance.currentId = message.getData().getString("id");
                if (instance.callback != null) {
                    instance.callback.onPlayStarted(instance.currentId);
                }
            } else if (what == 2) {
                // Both normal completion and errors arrive as message 2, so each end of a clip
                // calls onPlayFailed with 0. The id is null when no bundle was attached.
                instance.currentId = null;
                if (instance.callback != null) {
                    instance.callback.onPlayFailed(0, message.getData().getString("id"));
                }
            } else if (what == 3) {
                // Sent only after a stop that interrupted audible playback, right after the
                // matching end notice.
                instance.currentId = null;
                if (instance.audioGetter != null) {
                    instance.audioGetter.LogicAudioGetter_audioPlayStoped();
                }
            } else if (what == 5) {
                // Next-item notices are dropped once autoPlayNext has been cleared.
                if (!instance.autoPlayNext) {
                    return;
                }
                if (instance.audioGetter != null) {
                    // The AudioSource picks what follows the finished id. For example, with a
                    // queue of a then b, the end of a yields b, and a start for b is queued with
                    // arg1 left at 0, so b plays without looping.
                    String nextId = instance.audioGetter.LogicAudioGetter_getNextAudioId(message.getData().getString("id"));
                    if (nextId != null) {
                        // Continue with the next audio in the queue
                        instance.autoPlayNext = true;
                        Message obtainMessage = LoopSoundPlayer.getInstance().getPlayHandler().obtainMessage();
                        Bundle bundle = new Bundle();
                        obtainMessage.what = 1;
                        obtainMessage.setData(bundle);
                        bundle.putString("id", nextId);
                        LoopSoundPlayer.getInstance().getPlayHandler().sendMessage(obtainMessage);
                    } else {
                        // With no next item the sequence ends, and both the AudioSource and the
                        // callback are told that playback stopped.
                        instance.autoPlayNext = false;
                        instance.currentId = null;
                        if (instance.audioGetter != null) {
                            instance.audioGetter.LogicAudioGetter_audioPlayStoped();
                        }
                        if (instance.callback != null) {
                            instance.callback.onPlayStopped();
                        }
                    }
                } else {
                    // Without an AudioSource there is no successor, so the sequence ends and only
                    // the callback is told.
                    instance.currentId = null;
                    instance.autoPlayNext = false;
                    if (instance.callback != null) {
                        instance.callback.onPlayStopped();
                    }
                }
            }
        }
    }

    /**
     * Owns this class's MediaPlayer and handles commands one at a time on the main looper. Its own
     * currentId is the id being played, kept apart from the singleton's reported id.
     */
    static class AudioPlayHandler extends Handler {
        private MediaPlayer mediaPlayer = null;
        private String currentId = null;
        /**
         * True only after a successful pause of a looping player. Resume acts only while it is
         * set.
         */
        private boolean paused = false;

        public AudioPlayHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Stops the player if it is playing, then resets and releases it. The field is cleared
         * only when every step succeeds, so after an exception it still refers to the old player.
         */
        private void releasePlayer() {
            if (this.mediaPlayer != null) {
                try {
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.stop();
                    }
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                } catch (Exception e) {
                    ULog.logException("SoundPlayer releasePlayer: ", e);
                }
            }
        }

        public boolean isPlaying() {
            MediaPlayer player = this.mediaPlayer;
            return player != null && player.isPlaying();
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 1) {
                if (what != 2) {
                    // A stop sends notices only when something was audible: an end notice (2) for
                    // the current id, then a stopped notice (3). Stopping an idle or
                    // still-preparing player sends no notices.
                    if (what == 3) {
                        ULog.logSimple("AudioPlayHandler MSG_PLAY_STOP. ");
                        if (isPlaying()) {
                            postToCompletionHandler(2, this.currentId);
                            postToCompletionHandler(3, null);
                        }
                        this.paused = false;
                        releasePlayer();
                        ULog.logSimple("AudioPlayHandler MSG_PLAY_STOP.  over");
                        return;
                    } else if (what != 4) {
                        if (what == 6) {
                            ULog.logSimple("AudioPlayHandler MSG_PLAY_PAUSE.");
                            // Only a playing, looping player can be paused, so a one-shot clip
                            // ignores pause requests.
                            if (this.mediaPlayer != null && isPlaying() && this.mediaPlayer.isLooping()) {
                                try {
                                    this.mediaPlayer.pause();
                                    this.paused = true;
                                } catch (Exception e) {
                                    ULog.logException("MSG_PLAY_PAUSE ", e);
                                }
                            }
                        } else if (what != 7) {
                            // Codes other than 1, 2, 3, 4, 6 and 7 are ignored.
                            return;
                        } else {
                            ULog.logSimple("AudioPlayHandler MSG_PLAY_RESUME.");
                            if (this.mediaPlayer != null && this.paused) {
                                try {
                                    this.mediaPlayer.start();
                                    this.paused = false;
                                } catch (Exception e) {
                                    ULog.logException("MSG_PLAY_RESUME ", e);
                                }
                            }
                            ULog.logSimple("AudioPlayHandler MSG_PLAY_RESUME. over");
                            return;
                        }
                        ULog.logSimple("AudioPlayHandler MSG_PLAY_PAUSE. over");
                        return;
                    } else {
                        // Exit releases the player without sending any notice to
                        // CompletionHandler, unlike stop.
                        ULog.logSimple("AudioPlayHandler MSG_PLAY_EXIT.");
                        this.paused = false;
                        releasePlayer();
                        ULog.logSimple("AudioPlayHandler MSG_PLAY_EXIT.  over");
                        return;
                    }
                }
                ULog.logSimple("AudioPlayHandler MSG_PLAY_OVER. ");
                // The end notice (2) is queued before the next-item notice (5), so the callback
                // sees onPlayFailed before any start of a following item.
                postToCompletionHandler(2, this.currentId);
                releasePlayer();
                this.paused = false;
                postToCompletionHandler(5, this.currentId);
                ULog.logSimple("AudioPlayHandler MSG_PLAY_OVER.  over");
                return;
            }
            ULog.logSimple("AudioPlayHandler MSG_PLAY_START. ");
            // A start while audio is playing is dropped instead of interrupting it. play avoids
            // this case by queuing a stop first.
            if (isPlaying()) {
                return;
            }
            boolean isLoop = message.arg1 == 1;
            this.currentId = message.getData().getString("id");
            // The start notice is sent before preparing, so onPlayStarted can fire even if the
            // source fails afterwards.
            postToCompletionHandler(1, this.currentId);
            releasePlayer();
            this.mediaPlayer = new MediaPlayer();
            if (isLoop) {
                // Looping sounds are raw resources whose id is passed as a string
                try {
                    // The id string is parsed as a raw resource id. A non-numeric id throws
                    // NumberFormatException, which is logged, and no end notice is sent.
                    AssetFileDescriptor openRawResourceFd = AppUtils.getContext().getResources().openRawResourceFd(Integer.parseInt(this.currentId));
                    if (openRawResourceFd == null) {
                        return;
                    }
                    this.mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
                    // MediaPlayer permits the descriptor to be closed once setDataSource has
                    // returned.
                    openRawResourceFd.close();
                    // prepare runs synchronously here, so the main thread waits until it finishes.
                    this.mediaPlayer.prepare();
                } catch (Exception e) {
                    ULog.logException("MSG_PLAY_START LOOP play ERR ", e);
                    return;
                }
            } else {
                this.paused = false;
                // Reached only for non-looping plays, so looping is turned off and LoopSoundPlayer
                // receives completion.
                this.mediaPlayer.setLooping(isLoop);
                this.mediaPlayer.setOnCompletionListener(isLoop ? null : LoopSoundPlayer.getInstance());
                this.mediaPlayer.setOnErrorListener(LoopSoundPlayer.getInstance());
                try {
                    // If FileStore has a file for this id, that file's path is played. Otherwise
                    // the id string itself is passed as the data source.
                    if (FileStore.fileExists(1, this.currentId)) {
                        this.mediaPlayer.setDataSource(FileStore.getFilePath(1, this.currentId));
                    } else {
                        this.mediaPlayer.setDataSource(this.currentId);
                    }
                    this.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
                    // Prepares in the background, and AudioPreparedListener starts playback once
                    // it is ready.
                    this.mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    ULog.logException("MSG_PLAY_START audio ex ", e);
                    // Setup failures become playback over (2), so a running sequence moves on to
                    // the next item.
                    LoopSoundPlayer.getInstance().getPlayHandler().sendEmptyMessage(2);
                    return;
                }
            }
            ULog.logSimple("AudioPlayHandler MSG_PLAY_START. start over.");
        }

        /**
         * The id bundle is attached only when id is not null. Callers pass currentId, and without
         * a bundle the receiver's getString returns null.
         */
        private void postToCompletionHandler(int what, String id) {
            Message obtainMessage = LoopSoundPlayer.getInstance().getCompletionHandler().obtainMessage();
            obtainMessage.what = what;
            if (id != null) {
                Bundle bundle = new Bundle();
                obtainMessage.setData(bundle);
                bundle.putString("id", this.currentId);
            }
            LoopSoundPlayer.getInstance().getCompletionHandler().sendMessage(obtainMessage);
        }
    }
}
