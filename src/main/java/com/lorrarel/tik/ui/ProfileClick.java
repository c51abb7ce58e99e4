/*
 * Debounced click handler that passes the tapped view to the profile screen's shared onViewClicked
 * method.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClick extends DebouncingOnClickListener {
    final ActivityProfile_ViewBinding binding;
    final ActivityProfile target;

    ProfileClick(ActivityProfile_ViewBinding binding, ActivityProfile activityProfile) {
        this.binding = binding;
        this.target = activityProfile;
    }

    @Override
    public void doClick(View p) {
        // The view is passed on so the activity can tell which control was tapped.
        this.target.onViewClicked(p);
    }
}
