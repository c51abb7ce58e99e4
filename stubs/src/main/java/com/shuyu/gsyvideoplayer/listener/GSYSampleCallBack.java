// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player view over a native renderer that cannot run here.
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack that does nothing, for callers that override only what they need. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
