package com.lorrarel.tik.common.mcamera;

import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.seu.magicfilter.widget.MagicCameraView;
import com.seu.magicfilter.widget.base.MagicBaseView;

/**
 * Drives a filtered camera view for the recorder screen: preview, recording and filters.
 */
public interface CameraController {
    /**
     * keepScreenOn keeps the display on while the view is shown.
     */
    void attachView(MagicCameraView view, boolean keepScreenOn);

    void setVideoRecordListener(MagicBaseView.VideoRecordListener listener);

    /**
     * true starts recording a take, false ends it.
     */
    void setRecording(boolean recording);

    void onPause();

    void onResume();

    /**
     * Applies the filter to the preview and the recording of the camera on the given side.
     */
    void setFilter(MagicFilterType type, boolean frontCamera);

    /**
     * Switches between the front and the back camera.
     */
    void toggle();

    /**
     * True while the recording is set to take no sound.
     */
    boolean requiresMute();

    /**
     * Turns the recording's sound on or off. False, and nothing changes, without a view or while
     * a take is recording.
     */
    boolean setAudioEnabled(boolean enabled);
}
