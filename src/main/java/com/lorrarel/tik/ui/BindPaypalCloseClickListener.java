/*
 * Routes a debounced click to ActivityBindPaypal.onIvCloseClick and ignores which view was tapped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPaypalCloseClickListener extends DebouncingOnClickListener {
    final ActivityBindPaypal_ViewBinding binding;
    final ActivityBindPaypal paypal;

    BindPaypalCloseClickListener(ActivityBindPaypal_ViewBinding activityBindPaypal_ViewBinding, ActivityBindPaypal activityBindPaypal) {
        this.binding = activityBindPaypal_ViewBinding;
        this.paypal = activityBindPaypal;
    }

    /**
     * The base class debounces taps, so a burst of quick taps may reach onIvCloseClick only once.
     */
    @Override
    public void doClick(View view) {
        this.paypal.onIvCloseClick();
    }
}
