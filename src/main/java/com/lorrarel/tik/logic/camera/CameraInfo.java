package com.lorrarel.tik.logic.camera;

/**
 * Preview size of the open camera, as the recorder reports it. Both stay 0 when no camera is
 * open.
 */
public class CameraInfo {
    private int previewWith;
    private int previewHeight;

    public int getPreviewWith() {
        return previewWith;
    }

    public void setPreviewWith(int previewWith) {
        this.previewWith = previewWith;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }
}
