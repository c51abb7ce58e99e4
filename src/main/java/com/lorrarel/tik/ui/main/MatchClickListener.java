/*
 * Debounced click handler that forwards a tap to onMatchClicked of MatchNativeFragment;
 * DebouncingOnClickListener ignores a click that closely follows another.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchClickListener extends DebouncingOnClickListener {
    final MatchNativeFragment_ViewBinding binding;
    final MatchNativeFragment fragment;

    MatchClickListener(MatchNativeFragment_ViewBinding binding, MatchNativeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onMatchClicked();
    }
}
