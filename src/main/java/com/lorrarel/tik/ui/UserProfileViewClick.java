/*
 * Debounced click handler built with a view binding and its ActivityUserProfile. Each accepted
 * click passes the clicked view to the activity's onViewClicked handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileViewClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile target;

    UserProfileViewClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
