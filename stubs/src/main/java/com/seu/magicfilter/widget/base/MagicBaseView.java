// Stand-in for MagicCamera (com.seu.magicfilter), a camera preview / recorder with GPU filters: a device and renderer that cannot run here.
package com.seu.magicfilter.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.seu.magicfilter.filter.helper.MagicFilterType;

/** The camera picture, with a filter; base of MagicCameraView. Here it draws nothing (no camera). */
public class MagicBaseView extends View {
    /** Told about a recording: where it goes, when it starts and stops, and failures. */
    public interface VideoRecordListener {
        void onStartRecord(String savePath);

        /** The recording has stopped; savePath is the finished file. */
        void onStopRecord(String savePath);

        /** Where the next recording is written. */
        String getVideoPath();

        /** The sound file played along with a recording (audio type 1). */
        String getLocalAudioPathName();

        /** The sound to record along with is ready. */
        void onVideoPrepared();

        void onRecordError(String path);
    }

    protected MagicFilterType filterType = MagicFilterType.NONE;

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    public void setFilter(MagicFilterType type) {
        filterType = type == null ? MagicFilterType.NONE : type;
        invalidate();
    }
}
