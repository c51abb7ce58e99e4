package com.lorrarel.tik.common.mcamera;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.lorrarel.tik.logic.MediaRecorderBase;
import com.lorrarel.tik.logic.camera.CameraInfo;

/**
 * The camera behind the recorder screens, as CameraFacade drives it.
 */
public interface CameraPreview {
    void releaseCamera();

    int getCameraId();

    void startPreview();

    String getOutputPath();

    void setZoom(int encodeMode);

    void setPreviewDisplay(SurfaceHolder surfaceHolder);

    CameraInfo getCameraInfo();

    boolean isFrontCamera();

    void setBeautyLevel(int level);

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    /**
     * true when the listener was taken.
     */
    boolean registerCallback(MediaRecorderBase.RecordListener listener);

    /**
     * Returns the path of the picture taken.
     */
    String takePicture(boolean leanback);

    void setRecordingState(boolean recording);
}
