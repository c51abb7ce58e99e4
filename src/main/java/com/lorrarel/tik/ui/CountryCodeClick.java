/*
 * Forwards a debounced click on the start screen's country code field to tvCountryCodeOnClick and
 * passes the clicked view through. The base class filters rapid repeat taps.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryCodeClick extends DebouncingOnClickListener {
    final ActivityStart_ViewBinding binding;
    final ActivityStart target;

    CountryCodeClick(ActivityStart_ViewBinding activityStart_ViewBinding, ActivityStart activityStart) {
        this.binding = activityStart_ViewBinding;
        this.target = activityStart;
    }

    @Override
    public void doClick(View view) {
        this.target.tvCountryCodeOnClick(view);
    }
}
