/*
 * Debounced forwarder for the right button, passing the view to ActivityUserProfile.onViewClicked,
 * the handler shared with the back button.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileRightButtonClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile profile;

    UserProfileRightButtonClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
