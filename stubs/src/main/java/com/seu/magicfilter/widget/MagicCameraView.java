// Stand-in for MagicCamera (com.seu.magicfilter), a camera preview / recorder with GPU filters: a device
// and renderer that cannot run here. There is no camera: the preview stays black, and a recording is
// an empty file at the path the listener names, reported to the listener on the main thread as a real
// take would be, so the app's flow after recording runs.
package com.seu.magicfilter.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.seu.magicfilter.widget.base.MagicBaseView;

import java.io.File;
import java.io.IOException;

public class MagicCameraView extends MagicBaseView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoRecordListener listener;
    private int typeAudio;
    private boolean recording;
    private boolean resumed = true;
    private String savePath;

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoRecordListener(VideoRecordListener listener) {
        this.listener = listener;
    }

    /** 0 records the microphone, 1 records along with the listener's local sound file. */
    public void setTypeAudio(int typeAudio) {
        this.typeAudio = typeAudio;
    }

    public void onResume() {
        resumed = true;
    }

    /** Pausing the camera ends a recording in progress. */
    public void onPause() {
        if (recording) changeRecordingState(false);
        resumed = false;
    }

    public void changeRecordingState(boolean record) {
        final VideoRecordListener l = listener;
        if (record == recording || l == null) return;
        if (record) {
            if (!resumed) return;
            final String path = l.getVideoPath();
            savePath = path;
            recording = true;
            final boolean withSound = typeAudio == 1 && l.getLocalAudioPathName() != null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onStartRecord(path);
                    if (withSound) l.onVideoPrepared();
                }
            });
        } else {
            recording = false;
            final String path = savePath;
            boolean written;
            try {
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                written = file.exists() || file.createNewFile();
            } catch (IOException | RuntimeException e) {
                written = false;
            }
            final boolean ok = written;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) l.onStopRecord(path);
                    else l.onRecordError(path);
                }
            });
        }
    }
}
