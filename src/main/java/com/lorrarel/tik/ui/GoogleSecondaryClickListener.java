/*
 * Passes the clicked view to the shared onViewClicked handler of the Google screen, which also
 * receives clicks from the root and tertiary listeners, after debouncing.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleSecondaryClickListener extends DebouncingOnClickListener {
    final ActivityGoogle_ViewBinding binding;
    final ActivityGoogle google;

    GoogleSecondaryClickListener(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
        this.binding = binding;
        this.google = google;
    }

    @Override
    public void doClick(View view) {
        google.onViewClicked(view);
    }
}
