/*
 * Camera preview callback that ignores every frame and keeps a reference to its CameraManager.
 */
package com.lorrarel.tik.logic;

import android.hardware.Camera;

class EmptyHolderPreviewCallback implements Camera.PreviewCallback {
    final CameraManager cameraHolder;

    EmptyHolderPreviewCallback(final CameraManager manager) {
        this.cameraHolder = manager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
