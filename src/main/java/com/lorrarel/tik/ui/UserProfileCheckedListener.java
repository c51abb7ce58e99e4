package com.lorrarel.tik.ui;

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
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one grid shows for each tab.
        switch (i) {
            case R.id.profile_category_private_video:
                // Only the private tab refreshes its list before loading.
                LogicVGPhotoListMgr.getInstance().refreshList(this.activity.userId, "1", "1");
                this.activity.currentTab = "1";
                this.activity.gridPrivateVideo.setVisibility(0);
                this.activity.gridVideo.setVisibility(8);
                break;
            case R.id.profile_category_video:
                this.activity.currentTab = "2";
                this.activity.gridPrivateVideo.setVisibility(8);
                this.activity.gridVideo.setVisibility(0);
                break;
        }
        // Runs for any checked id. An unmatched id reloads with currentTab unchanged.
        this.activity.loadVideos();
    }
}
