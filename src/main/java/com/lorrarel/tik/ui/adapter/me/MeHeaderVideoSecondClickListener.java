/*
 * Second debounced header click handler that hands each accepted click and its view to the same
 * onClickVideo method on the holder.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeHeaderVideoSecondClickListener extends DebouncingOnClickListener {
    final MeHeaderHolder_ViewBinding binding;
    final MeHeaderHolder holder;

    MeHeaderVideoSecondClickListener(MeHeaderHolder_ViewBinding viewBinding, MeHeaderHolder me_video_logo_one) {
        super();
        binding = viewBinding;
        holder = me_video_logo_one;
    }

    @Override
    public void doClick(View view) {
        holder.onClickVideo(view);
    }
}
