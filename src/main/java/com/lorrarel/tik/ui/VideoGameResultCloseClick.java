/*
 * Click listener that closes the VideoGameResultActivity it was built with by calling finish on
 * every click.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class VideoGameResultCloseClick implements View.OnClickListener {
    final VideoGameResultActivity videoGameResultActivity;

    VideoGameResultCloseClick(VideoGameResultActivity videoGameResultActivity) {
        this.videoGameResultActivity = videoGameResultActivity;
    }

    @Override
    public void onClick(View view) {
        this.videoGameResultActivity.finish();
    }
}
