/*
 * Debounced forwarder for the gift count, passing its view to the shared
 * ActivityUserProfile.onViewClicked handler; the stored binding is not used here.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileGiftNumClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile profile;

    UserProfileGiftNumClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
