/*
 * Passes a debounced click to the icon handler of the Google screen; unlike the other Google
 * listeners, it does not pass the clicked view on.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleIconClickListener extends DebouncingOnClickListener {
    final ActivityGoogle_ViewBinding binding;
    final ActivityGoogle google;

    GoogleIconClickListener(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
        this.binding = binding;
        this.google = google;
    }

    @Override
    public void doClick(View view) {
        google.onClickicon();
    }
}
