/*
 * Requests type info 1 from the video game manager and switches the cover image to match.
 * VideoGameUserFirstClick does the same with type 0 and the blue head image.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class VideoGameUserSecondClick implements View.OnClickListener {
    final ActivityVideoGameUser user;

    VideoGameUserSecondClick(ActivityVideoGameUser activityVideoGameUser) {
        this.user = activityVideoGameUser;
    }

    @Override
    public void onClick(View view) {
        LogicVideoGameMgr.getInstance().requestTypeInfo(1);
        this.user.ivCover.setImageResource(R.drawable.vg_ic_someone_in_the_car);
    }
}
