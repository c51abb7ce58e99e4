/*
 * Plays one short sound at a time through a single-stream SoundPool created lazily by play. Each
 * play stops and unloads the previous sound, loads a new one from a resource id (type 1) or a file
 * path (type 2), and the main-looper PlayHandler starts it once loading completes, or after a
 * fixed 200 ms delay on SDK levels below 8. The stream and sound ids live in the singleton, and
 * PlayHandler reads them through the static instance.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.logic.AppUtils;

class SoundEffectPlayer {
    private SoundPool soundPool;
    private int streamId = -1;
    private int soundId = -1;
    private PlayHandler playHandler = null;
    private LoadCompleteListener listener = null;

    private static SoundEffectPlayer instance;

    private SoundEffectPlayer() {

    }

    private void ensureInitialized() {
        if (soundPool == null) {
            // One stream at most, so a new sound never mixes with the previous one.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            streamId = -1;
            soundId = -1;
        }

        if (playHandler == null) {
            playHandler = new PlayHandler();
        }

        if (listener == null) {
            listener = new LoadCompleteListener();
        }
    }

    public static SoundEffectPlayer getInstance() {
        if (instance == null) {
            instance = new SoundEffectPlayer();
        }

        return instance;
    }

    public void stop() {
        if (soundPool != null) {
            soundPool.stop(streamId);
            soundPool.unload(soundId);
            streamId = -1;
        }
    }

    public void play(String val, int type) {
        try {
            ensureInitialized();

            soundPool.stop(streamId);
            soundPool.unload(soundId);

            switch (type) {
                case 1:
                    // For type 1 val must be a decimal resource id; a non-number throws and lands
                    // in the catch. Any type other than 1 or 2 loads nothing and keeps the id just
                    // unloaded.
                    int resId = Integer.parseInt(val);
                    soundId = soundPool.load(AppUtils.getContext(), resId, 1);
                    break;
                case 2:
                    soundId = soundPool.load(val, 1);
                    break;
            }

            // Below SDK level 8 the load-complete listener isn't available, so playback is
            // scheduled 200 ms later instead of on load.
            if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                playHandler.sendEmptyMessageDelayed(1, 200);
            } else {
                soundPool.setOnLoadCompleteListener(listener);
            }
        } catch (Exception e) {
            // Any failure discards the pool so the next play builds a new one.
            soundPool.release();
            soundPool = null;
        }
    }

    static class PlayHandler extends Handler {
        public PlayHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (instance != null) {
                if (instance.soundPool != null) {
                    // Volume 1 on both channels, priority 5, no loop, normal rate; the returned
                    // stream id lets stop and the next play end it.
                    instance.streamId = instance.soundPool.play(instance.soundId, 1, 1, 5, 0, 1);
                }
            }
        }
    }

    class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Fires for every load in this pool, whatever its status, and hands playback to the
            // main thread.
            playHandler.sendEmptyMessage(1);
        }
    }

}
