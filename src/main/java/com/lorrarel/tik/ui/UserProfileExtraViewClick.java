/*
 * Debounced forwarder that passes the tapped extra view to ActivityUserProfile.onViewClicked,
 * where the view decides the action; the binding is only held.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileExtraViewClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile profile;

    UserProfileExtraViewClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
