/*
 * Debounced click handler that passes the tapped view to the personal tag screen's onViewClicked,
 * which can branch on that view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalTagButtonClick extends DebouncingOnClickListener {
    final ActivityPersonalTag_ViewBinding binding;
    final ActivityPersonalTag target;

    PersonalTagButtonClick(ActivityPersonalTag_ViewBinding binding, ActivityPersonalTag activityPersonalTag) {
        this.binding = binding;
        this.target = activityPersonalTag;
    }

    @Override
    public void doClick(View p) {
        // Repeat taps are dropped by the base class until the main thread re-enables clicks.
        this.target.onViewClicked(p);
    }
}
