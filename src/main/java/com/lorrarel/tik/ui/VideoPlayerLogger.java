/*
 * Player callback for ActivityChatPrivateVideo that overrides the prepared, auto-complete and
 * play-error events of GSYSampleCallBack. Each override passes its string and its extra arguments
 * straight on to the base class and adds no behaviour of its own.
 */
package com.lorrarel.tik.ui;

class VideoPlayerLogger extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    final ActivityChatPrivateVideo activityChatPrivateVideo;

    VideoPlayerLogger(ActivityChatPrivateVideo activityChatPrivateVideo) {
        this.activityChatPrivateVideo = activityChatPrivateVideo;
    }

    @Override
    public void onPrepared(String value, Object... args) {

        super.onPrepared(value, args);
    }

    @Override
    public void onAutoComplete(String value, Object... args) {

        super.onAutoComplete(value, args);
    }

    @Override
    public void onPlayError(String value, Object... args) {

        super.onPlayError(value, args);
    }
}
