// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player view over a native renderer that cannot run here.
package com.shuyu.gsyvideoplayer.utils;

/** Process-wide display type of the video in its view (0 default; others crop or stretch). */
public class GSYVideoType {
    private static int showType = 0;

    public static void setShowType(int type) {
        showType = type;
    }
}
