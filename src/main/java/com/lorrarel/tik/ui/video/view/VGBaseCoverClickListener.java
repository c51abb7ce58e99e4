/*
 * Click handler for the base player's close image: it starts playback through startPlayback and
 * then hides the close image with GONE.
 */
package com.lorrarel.tik.ui.video.view;

import android.view.View;

class VGBaseCoverClickListener implements View.OnClickListener {
    final VGBaseGsyVideoView videoView;

    VGBaseCoverClickListener(VGBaseGsyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.startPlayback();
        videoView.closeImage.setVisibility(View.GONE);
    }
}
