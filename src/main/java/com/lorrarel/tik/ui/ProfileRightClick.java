/*
 * Debounced forwarder that hands the tapped view to ActivityProfile.onViewClicked, which tells the
 * source apart by that view; the binding is only held.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileRightClick extends DebouncingOnClickListener {
    final ActivityProfile_ViewBinding binding;
    final ActivityProfile profile;

    ProfileRightClick(ActivityProfile_ViewBinding binding, ActivityProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
