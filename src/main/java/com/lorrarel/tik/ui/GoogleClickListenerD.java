/*
 * Passes a debounced click on a Google screen control to onViewClicked, together with the view
 * that was tapped. ButterKnife's base class drops rapid repeat taps.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleClickListenerD extends DebouncingOnClickListener {
    final ActivityGoogle_ViewBinding binding;
    final ActivityGoogle target;

    GoogleClickListenerD(ActivityGoogle_ViewBinding activityGoogle_ViewBinding, ActivityGoogle activityGoogle) {
        this.binding = activityGoogle_ViewBinding;
        this.target = activityGoogle;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
