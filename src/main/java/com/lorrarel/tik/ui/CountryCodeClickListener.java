/*
 * Debounced click listener that hands the clicked view on to the country code handler of the
 * profile edit screen, while the other profile listeners drop the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryCodeClickListener extends DebouncingOnClickListener {
    final VideoUserProfileModifyActivity_ViewBinding binding;
    final VideoUserProfileModifyActivity activity;

    CountryCodeClickListener(VideoUserProfileModifyActivity_ViewBinding binding, VideoUserProfileModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tvCountryCodeOnClick(view);
    }
}
