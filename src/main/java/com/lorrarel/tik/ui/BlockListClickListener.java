/*
 * Sends a debounced click to ActivityBlockList.onViewClicked, which takes no view, so every view
 * bound to this listener triggers the same action.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockListClickListener extends DebouncingOnClickListener {
    final ActivityBlockList_ViewBinding binding;
    final ActivityBlockList list;

    BlockListClickListener(ActivityBlockList_ViewBinding activityBlockList_ViewBinding, ActivityBlockList activityBlockList) {
        this.binding = activityBlockList_ViewBinding;
        this.list = activityBlockList;
    }

    /**
     * Called by the debouncing base class rather than directly by Android.
     */
    @Override
    public void doClick(View view) {
        this.list.onViewClicked();
    }
}
