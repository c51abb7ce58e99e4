/*
 * Debounced click handler that passes a tap on the media preview's left icon to the activity's
 * back handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UMediaPreviewBackClick extends DebouncingOnClickListener {
    final ActivityUMediaPreview_ViewBinding binding;
    final ActivityUMediaPreview target;

    UMediaPreviewBackClick(ActivityUMediaPreview_ViewBinding binding, ActivityUMediaPreview activityUMediaPreview) {
        this.binding = binding;
        this.target = activityUMediaPreview;
    }

    @Override
    public void doClick(View p) {
        // The base class drops taps that arrive before the previous debounced click is re-enabled.
        this.target.onClickIvLeft();
    }
}
