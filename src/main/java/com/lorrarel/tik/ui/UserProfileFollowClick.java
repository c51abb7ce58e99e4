/*
 * Click listener that opens a short-video page for the profile's user through PageRouter. The
 * activity's userId is read at click time, and videoIndex is passed as text, so an index of 3
 * becomes "3".
 */
package com.lorrarel.tik.ui;

import android.view.View;

class UserProfileFollowClick implements View.OnClickListener {
    final ActivityUserProfile userProfileActivity;
    final boolean isSingleVideo;
    final int videoIndex;

    UserProfileFollowClick(ActivityUserProfile profile, boolean isSingleVideo, int videoIndex) {
        this.userProfileActivity = profile;
        this.isSingleVideo = isSingleVideo;
        this.videoIndex = videoIndex;
    }

    @Override
    public void onClick(View view) {
        // isSingleVideo selects openShortVideo; otherwise openShortVideoGroup is called with the
        // same id and index plus true.
        if(this.isSingleVideo) {
            PageRouter.openShortVideo(userProfileActivity.userId,this.videoIndex+"","1");
        }else {
            PageRouter.openShortVideoGroup(userProfileActivity.userId,this.videoIndex+"",true,"1");
        }
    }
}
