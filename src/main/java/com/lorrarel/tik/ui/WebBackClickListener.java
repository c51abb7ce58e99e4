/*
 * Debounced ButterKnife click handler that sends each accepted back click to the web screen's
 * onBack. The binding is kept unused.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebBackClickListener extends DebouncingOnClickListener {
    final ActivityWeb_ViewBinding binding;
    final ActivityWeb web;

    WebBackClickListener(ActivityWeb_ViewBinding binding, ActivityWeb web) {
        this.binding = binding;
        this.web = web;
    }

    @Override
    public void doClick(View view) {
        this.web.onBack();
    }
}
