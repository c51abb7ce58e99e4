/*
 * Routes a debounced click to ActivityRandomMatch.onBackClicked, so quick repeat taps on the bound
 * view may trigger only one back action.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomMatchBackClickListener extends DebouncingOnClickListener {
    final ActivityRandomMatch_ViewBinding binding;
    final ActivityRandomMatch match;

    RandomMatchBackClickListener(ActivityRandomMatch_ViewBinding activityRandomMatch_ViewBinding, ActivityRandomMatch activityRandomMatch) {
        this.binding = activityRandomMatch_ViewBinding;
        this.match = activityRandomMatch;
    }

    /**
     * The view is not passed on, and onBackClicked takes no arguments.
     */
    @Override
    public void doClick(View view) {
        this.match.onBackClicked();
    }
}
