// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player view over a native renderer that cannot run here.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a player view: the url and the title (and other options) come as arguments. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
