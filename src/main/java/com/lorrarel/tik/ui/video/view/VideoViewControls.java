/*
 * Adds attaching a VGVideoListener to the panel control setters.
 */
package com.lorrarel.tik.ui.video.view;

public interface VideoViewControls extends VideoPanelControls {
    void setVGPhotoListener(VGVideoListener listener);
}
