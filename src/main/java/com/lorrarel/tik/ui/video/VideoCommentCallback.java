/*
 * Double-tap handler for ShotVideoFragment that likes the current video through
 * LogicVideoCommentMgr; it skips when no video item is set or the manager already reports the
 * video as liked.
 */
package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.ui.DoubleTapTouchListener;

class VideoCommentCallback implements DoubleTapTouchListener.DoubleTapCallback {
    final ShotVideoFragment fragment;
    VideoCommentCallback(ShotVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDoubleTap() {
        if (fragment.videoItem != null && !LogicVideoCommentMgr.getInstance().isVideoLiked(fragment.videoItem.id)) {
            LogicVideoCommentMgr.getInstance().likeVideo(fragment.videoItem.id);
        }
    }
}
