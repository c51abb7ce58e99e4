// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player view over a native renderer that cannot run here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The one player view playing at a time, process-wide: starting another releases it. */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    public static synchronized void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    static synchronized StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public static synchronized void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) current = null;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer p = getCurrent();
        if (p != null) p.release();
    }

    public static void onPause() {
        StandardGSYVideoPlayer p = getCurrent();
        if (p != null) p.onVideoPause();
    }

    public static void onResume() {
        StandardGSYVideoPlayer p = getCurrent();
        if (p != null) p.onVideoResume();
    }
}
