/*
 * Forwards clicks to the judge-people-count handler of the fragment given at construction. The
 * ButterKnife debouncing base class filters them, so a burst of rapid taps yields one call.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JudgeNumClickListener extends DebouncingOnClickListener {
    final VideoGameFragment_ViewBinding binding;

    final VideoGameFragment fragment;

    JudgeNumClickListener(VideoGameFragment_ViewBinding binding, VideoGameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.onClickTvJudgePeopleNum();
    }
}
