/*
 * Debounced click handler that forwards a tap to onMatchLogClicked of MatchNativeFragment; a click
 * closely following another is ignored.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchLogClickListener extends DebouncingOnClickListener {
    final MatchNativeFragment_ViewBinding binding;
    final MatchNativeFragment fragment;

    MatchLogClickListener(MatchNativeFragment_ViewBinding binding, MatchNativeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onMatchLogClicked();
    }
}
