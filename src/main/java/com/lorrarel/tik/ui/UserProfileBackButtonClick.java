package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileBackButtonClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile profile;

    UserProfileBackButtonClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile profile) {
        this.binding = binding;
        this.profile = profile;
    }

    /**
     * Shares onViewClicked with UserProfileRightButtonClick to 5. Only the forwarded view distinguishes
     * which one fired.
     */
    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
