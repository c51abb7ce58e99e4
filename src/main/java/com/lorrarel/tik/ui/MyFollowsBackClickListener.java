/*
 * Passes a debounced click to the back handler of the my-follows screen; the clicked view is not
 * passed on, and rapid repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFollowsBackClickListener extends DebouncingOnClickListener {
    final ActivityMyFollows_ViewBinding binding;
    final ActivityMyFollows follows;

    MyFollowsBackClickListener(ActivityMyFollows_ViewBinding binding, ActivityMyFollows follows) {
        this.binding = binding;
        this.follows = follows;
    }

    @Override
    public void doClick(View view) {
        follows.onBack();
    }
}
