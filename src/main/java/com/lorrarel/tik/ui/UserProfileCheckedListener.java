/*
 * Switches the user profile between its private video tab and its video tab when the radio
 * selection changes. It records the tab code on the activity, shows the matching grid, and then
 * reloads videos.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;

class UserProfileCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityUserProfile activity;

    UserProfileCheckedListener(ActivityUserProfile activityUserProfile) {
        this.activity = activityUserProfile;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Exactly one grid shows for each tab.
        switch (i) {
            case R.id.profile_category_private_video:
                // Only the private tab asks the photo list manager for a refresh before
                // loadVideos; the video tab relies on loadVideos alone.
                LogicVGPhotoListMgr.getInstance().refreshList(this.activity.userId, "1", "1");
                this.activity.currentTab = "1";
                this.activity.gridPrivateVideo.setVisibility(View.VISIBLE);
                this.activity.gridVideo.setVisibility(View.GONE);
                break;
            case R.id.profile_category_video:
                this.activity.currentTab = "2";
                this.activity.gridPrivateVideo.setVisibility(View.GONE);
                this.activity.gridVideo.setVisibility(View.VISIBLE);
                break;
        }
        // Runs for any checked id. An id that matches neither case keeps the previous tab code and
        // grid visibility.
        this.activity.loadVideos();
    }
}
