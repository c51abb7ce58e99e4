package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileViewClick extends DebouncingOnClickListener {
    final ActivityProfile_ViewBinding binding;
    final ActivityProfile profile;

    ProfileViewClick(ActivityProfile_ViewBinding binding,
        ActivityProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    /**
     * onViewClicked is also called by ProfileRightClick, so the view passed here is all that tells the
     * taps apart.
     */
    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
