/*
 * Camera preview callback that does nothing with each frame and keeps a reference to its
 * CameraManager.
 */
package com.lorrarel.tik.logic;

import android.hardware.Camera;

class EmptyRecorderPreviewCallback implements Camera.PreviewCallback {
    final CameraManager cameraHolder;

    EmptyRecorderPreviewCallback(final CameraManager manager) {
        this.cameraHolder = manager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
