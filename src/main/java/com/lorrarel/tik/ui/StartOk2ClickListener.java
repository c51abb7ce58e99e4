/*
 * Passes a debounced click to the second OK button handler of the start screen; the clicked view
 * is not passed on.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartOk2ClickListener extends DebouncingOnClickListener {
    final ActivityStart_ViewBinding binding;
    final ActivityStart start;

    StartOk2ClickListener(ActivityStart_ViewBinding binding, ActivityStart start) {
        this.binding = binding;
        this.start = start;
    }

    @Override
    public void doClick(View view) {
        start.btnOK2OnClick();
    }
}
