// Stand-in for the Zego media player (com.zego.zegoavkit2), a media renderer that cannot run here.
// It renders nothing; it keeps the player's state and reports it to the callback on the main thread.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class ZegoMediaPlayer {
    /** Error code for a local file that is not there. */
    public static final int ERROR_FILE_NOT_FOUND = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerCallback callback;
    private boolean inited;
    private int playerType;
    private String path;
    private boolean repeat;
    private boolean playing;

    public void init(int type) {
        playerType = type;
        inited = true;
    }

    public void uninit() {
        inited = false;
        playing = false;
        path = null;
    }

    public void setCallback(IZegoMediaPlayerCallback callback) {
        this.callback = callback;
    }

    /** Starts playing a local file or a URL; a local file that is not there ends in onPlayError. */
    public void start(String path, boolean repeat) {
        if (!inited || path == null) return;
        this.path = path;
        this.repeat = repeat;
        boolean local = !path.contains("://") || path.startsWith("file://");
        final boolean found = !local || new File(path.startsWith("file://") ? path.substring(7) : path).exists();
        playing = found;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMediaPlayerCallback cb = callback;
                if (cb == null) return;
                if (found) {
                    cb.onPlayStart();
                } else {
                    cb.onPlayError(ERROR_FILE_NOT_FOUND);
                }
            }
        });
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMediaPlayerCallback cb = callback;
                if (cb != null) cb.onPlayStop();
            }
        });
    }
}
