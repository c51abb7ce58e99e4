/*
 * Singleton that forwards camera calls to the CameraPreview obtained from CameraManager when the
 * facade is first created. Several methods forward to a differently named call:
 * setDisplayOrientation sets the beauty level and setCameraMode sets the zoom. isCameraOpened
 * reports whether the front camera is in use, and getCameraStatus and getPreviewImagePath both
 * return the output path. Only getCameraConfig checks for a null preview.
 */
package com.lorrarel.tik.logic;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.lorrarel.tik.common.mcamera.CameraPreview;
import com.lorrarel.tik.logic.camera.CameraInfo;

public class CameraFacade {
    private static CameraFacade instance;

    private CameraPreview preview = null;

    public static CameraFacade getInstance() {
        if (instance == null) {
            instance = new CameraFacade();
        }
        return instance;
    }

    private CameraFacade() {
        // CameraManager.getInstance must return something assignable to CameraPreview; the facade
        // holds that one object for as long as it exists.
        this.preview = CameraManager.getInstance();
    }

    public void setDisplayOrientation(final int degree) {
        this.preview.setBeautyLevel(degree);
    }

    public synchronized int getCameraIndex() {
        // The only synchronized method here; it locks on the facade instance.
        return this.preview.getCameraId();
    }

    public CameraInfo getCameraConfig() {
        CameraPreview cameraPreview = this.preview;
        if (cameraPreview != null) {
            return cameraPreview.getCameraInfo();
        }
        return null;
    }

    public String getCameraStatus() {
        return this.preview.getOutputPath();
    }

    public boolean isCameraOpened() {
        return this.preview.isFrontCamera();
    }

    public void pausePreview() {
        this.preview.releaseCamera();
    }

    public void startPreview() {
        this.preview.startPreview();
    }

    public void setCameraMode(final int w) {
        this.preview.setZoom(w);
    }

    public boolean requestCapture(final MediaRecorderBase.RecordListener call) {
        return this.preview.registerCallback(call);
    }

    public boolean startRecording(final MediaRecorderBase.RecordListener call) {
        // Same as requestCapture: both register the listener and return the result of that call.
        return requestCapture(call);
    }

    /**
     * The thumbnail image of the last recording.
     */
    public String getPreviewImagePath() {
        return this.preview.getOutputPath();
    }

    public String capturePhoto(final boolean leanback) {
        return this.preview.takePicture(leanback);
    }

    public void setPreviewDisplay(SurfaceHolder surfaceholder) {
        this.preview.setPreviewDisplay(surfaceholder);
    }

    public void setPreviewTexture(SurfaceTexture surfacetexture, boolean isn) {
        // The recording flag is set before the texture is attached.
        this.preview.setRecordingState(isn);
        this.preview.setPreviewTexture(surfacetexture);
    }
}
