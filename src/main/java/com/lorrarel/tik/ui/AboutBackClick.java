/*
 * Sends a debounced click on the about screen's back control to the activity's onBack. The
 * ButterKnife base class drops repeat taps before doClick runs.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClick extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity target;

    AboutBackClick(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.binding = aboutActivity_ViewBinding;
        this.target = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBack();
    }
}
