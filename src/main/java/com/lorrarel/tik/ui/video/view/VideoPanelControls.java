/*
 * Setters for panel visibility and behavior flags, which VGVideoPlayerView applies to its views.
 */
package com.lorrarel.tik.ui.video.view;

public interface VideoPanelControls {
    void setHideAddVideo(boolean hide);
    void setHideMore(boolean hide);
    void setHideBack(boolean hide);
    void setHideTop(boolean hide);
    void setIsCanChangeMyInfo(boolean b);
    void setIsShowChat(boolean b);
}
