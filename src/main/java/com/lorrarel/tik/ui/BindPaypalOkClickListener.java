/*
 * Routes a debounced click to ActivityBindPaypal.onBtnOkClick and does not forward the tapped
 * view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPaypalOkClickListener extends DebouncingOnClickListener {
    final ActivityBindPaypal_ViewBinding binding;
    final ActivityBindPaypal paypal;

    BindPaypalOkClickListener(ActivityBindPaypal_ViewBinding activityBindPaypal_ViewBinding, ActivityBindPaypal activityBindPaypal) {
        this.binding = activityBindPaypal_ViewBinding;
        this.paypal = activityBindPaypal;
    }

    /**
     * Debouncing in the base class stops a fast second tap from calling onBtnOkClick while the
     * first is still pending.
     */
    @Override
    public void doClick(View view) {
        this.paypal.onBtnOkClick();
    }
}
