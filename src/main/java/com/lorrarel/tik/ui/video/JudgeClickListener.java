/*
 * Debounced click handler that calls onClickTvJudgePeopleNum on the given ShotVideoFragment, so
 * repeat taps that land in the same frame are dropped; the stored binding is not used by doClick.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JudgeClickListener extends DebouncingOnClickListener {
    final ShotVideoFragment_ViewBinding binding;
    final ShotVideoFragment fragment;
    JudgeClickListener(ShotVideoFragment_ViewBinding binding, ShotVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View v) {
        this.fragment.onClickTvJudgePeopleNum();
    }
}
