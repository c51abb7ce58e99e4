/*
 * Debounced click handler that passes the tapped view to the language screen's onClick, which can
 * branch on that view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityLanguageClick extends DebouncingOnClickListener {
    final ActivityLanguage_ViewBinding binding;
    final ActivityLanguage target;

    ActivityLanguageClick(ActivityLanguage_ViewBinding binding, ActivityLanguage activityLanguage) {
        this.binding = binding;
        this.target = activityLanguage;
    }

    @Override
    public void doClick(View p) {
        // Repeat taps are dropped by the base class until the main thread re-enables clicks.
        this.target.onClick(p);
    }
}
