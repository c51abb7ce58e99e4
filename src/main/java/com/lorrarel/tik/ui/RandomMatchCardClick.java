/*
 * Forwards a debounced tap to ActivityRandomMatch.onCardViewClicked without the view.
 * RandomMatchContentClick sends its taps to the separate onCardContentClicked handler instead.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomMatchCardClick extends DebouncingOnClickListener {
    final ActivityRandomMatch_ViewBinding binding;
    final ActivityRandomMatch match;

    RandomMatchCardClick(ActivityRandomMatch_ViewBinding binding, ActivityRandomMatch match) {

        this.binding=binding;
        this.match=match;
    }

    @Override
    public void doClick(View view) {
        match.onCardViewClicked();
    }
}
