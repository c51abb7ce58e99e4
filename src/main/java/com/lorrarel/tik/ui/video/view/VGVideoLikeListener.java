/*
 * Double-taps on the LikeAnimatorView are forwarded to the player's VGVideoListener as
 * onLikeToggle with the video id and false; nothing happens if no listener is set.
 */
package com.lorrarel.tik.ui.video.view;

import com.lorrarel.tik.ui.widget.LikeAnimatorView;

class VGVideoLikeListener implements LikeAnimatorView.OnDoubleClickListener {
    final VGVideoPlayerView playerView;

    VGVideoLikeListener(VGVideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onDoubleClick() {
        if (playerView.getVGVideoListener() != null) {
            playerView.getVGVideoListener().onLikeToggle(playerView.getVid(), false);
        }
    }
}
