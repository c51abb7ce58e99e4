/*
 * Debounced click handler that passes the tapped view to the Google screen's shared onViewClicked
 * method.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityGoogleClick extends DebouncingOnClickListener {
    final ActivityGoogle_ViewBinding binding;
    final ActivityGoogle target;

    ActivityGoogleClick(ActivityGoogle_ViewBinding binding, ActivityGoogle activityGoogle) {
        this.binding = binding;
        this.target = activityGoogle;
    }

    @Override
    public void doClick(View p) {
        // The view is passed on so the activity can tell which bound control was tapped.
        this.target.onViewClicked(p);
    }
}
