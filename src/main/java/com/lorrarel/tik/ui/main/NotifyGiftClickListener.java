/*
 * Debounced click listener that forwards any tap to NotifyFragment.onGiftLayoutClicked, ignoring
 * which view was clicked. It holds the binding and fragment it was built with in final fields.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyGiftClickListener extends DebouncingOnClickListener {
    final NotifyFragment_ViewBinding binding;
    final NotifyFragment fragment;

    NotifyGiftClickListener(NotifyFragment_ViewBinding notifyFragment_ViewBinding, NotifyFragment notifyFragment) {
        this.binding = notifyFragment_ViewBinding;
        this.fragment = notifyFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onGiftLayoutClicked();
    }
}
