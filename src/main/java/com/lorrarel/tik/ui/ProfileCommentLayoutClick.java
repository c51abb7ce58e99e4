/*
 * Debounced click handler built with a view binding and its ActivityProfile. Each accepted click
 * passes the clicked view to the activity's shared onViewClicked handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileCommentLayoutClick extends DebouncingOnClickListener {
    final ActivityProfile_ViewBinding binding;
    final ActivityProfile target;

    ProfileCommentLayoutClick(ActivityProfile_ViewBinding binding, ActivityProfile activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
