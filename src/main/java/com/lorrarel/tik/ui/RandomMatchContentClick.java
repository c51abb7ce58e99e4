/*
 * Routes a debounced tap to ActivityRandomMatch.onCardContentClicked, which is a different target
 * from RandomMatchCardClick's onCardViewClicked. The tapped view is not passed along.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomMatchContentClick extends DebouncingOnClickListener {
    final ActivityRandomMatch_ViewBinding binding;
    final ActivityRandomMatch match;

    RandomMatchContentClick(ActivityRandomMatch_ViewBinding binding, ActivityRandomMatch match) {

        this.binding=binding;
        this.match=match;
    }

    @Override
    public void doClick(View view) {
        match.onCardContentClicked();
    }
}
