/*
 * Forwards a debounced click on the start screen's find-password button to btnFindPasswordOnClick,
 * without passing the view on. The base class filters rapid repeat taps.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClick extends DebouncingOnClickListener {
    final ActivityStart_ViewBinding binding;
    final ActivityStart target;

    FindPasswordClick(ActivityStart_ViewBinding activityStart_ViewBinding, ActivityStart activityStart) {
        this.binding = activityStart_ViewBinding;
        this.target = activityStart;
    }

    @Override
    public void doClick(View view) {
        this.target.btnFindPasswordOnClick();
    }
}
