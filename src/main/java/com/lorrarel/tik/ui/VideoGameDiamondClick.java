/*
 * Click listener on the video game result screen that opens the "my_diamond" page through
 * PageRouter on every click, whichever view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class VideoGameDiamondClick implements View.OnClickListener {
    final VideoGameResultActivity videoGameResultActivity;

    VideoGameDiamondClick(VideoGameResultActivity videoGameResultActivity) {
        this.videoGameResultActivity = videoGameResultActivity;
    }

    @Override
    public void onClick(View view) {
        PageRouter.openPage("my_diamond");
    }
}
