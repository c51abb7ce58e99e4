/*
 * Click listener that holds an ActivityUserProfile; its onClick takes no action for any view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class UserProfileClickListener implements View.OnClickListener {
    final ActivityUserProfile userProfileActivity;

    UserProfileClickListener(ActivityUserProfile profile) {
        this.userProfileActivity = profile;
    }

    @Override
    public void onClick(View view) {
    }
}
