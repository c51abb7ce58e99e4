/*
 * Debounced click handler for the user gift list screen that calls the activity's onViewClicked
 * with no view argument.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserGiftListClick extends DebouncingOnClickListener {
    final ActivityUserGiftList_ViewBinding binding;
    final ActivityUserGiftList target;

    UserGiftListClick(ActivityUserGiftList_ViewBinding binding, ActivityUserGiftList activityUserGiftList) {
        this.binding = binding;
        this.target = activityUserGiftList;
    }

    @Override
    public void doClick(View p) {
        // No view is passed, so this handler serves only the control it was bound to.
        this.target.onViewClicked();
    }
}
