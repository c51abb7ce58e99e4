/*
 * Requests type info 0 from the video game manager and shows the blue head cover image.
 * VideoGameUserSecondClick does the same with type 1 and a different picture.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class VideoGameUserFirstClick implements View.OnClickListener {
    final ActivityVideoGameUser user;

    VideoGameUserFirstClick(ActivityVideoGameUser activityVideoGameUser) {
        this.user = activityVideoGameUser;
    }

    @Override
    public void onClick(View view) {
        LogicVideoGameMgr.getInstance().requestTypeInfo(0);
        this.user.ivCover.setImageResource(R.drawable.vg_ic_head_blue);
    }
}
