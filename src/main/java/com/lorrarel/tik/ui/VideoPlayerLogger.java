package com.lorrarel.tik.ui;

/**
 * Each override passes the same arguments straight to the superclass, so logging behaves exactly
 * like the base class.
 */
class VideoPlayerLogger extends com.shuyu.gsyvideoplayer.c.b_2 {
    final ActivityChatPrivateVideo activityChatPrivateVideo;

    VideoPlayerLogger(ActivityChatPrivateVideo activityChatPrivateVideo) {
        this.activityChatPrivateVideo = activityChatPrivateVideo;
    }

    @Override
    public void f(String value, Object... args) {

        super.f(value, args);
    }

    @Override
    public void i(String value, Object... args) {

        super.i(value, args);
    }

    @Override
    public void t(String value, Object... args) {

        super.t(value, args);
    }
}
