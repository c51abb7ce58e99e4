/*
 * Third debounced header click handler that routes accepted clicks with their view into the
 * holder's shared onClickVideo method.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeHeaderVideoThirdClickListener extends DebouncingOnClickListener {
    final MeHeaderHolder_ViewBinding binding;
    final MeHeaderHolder holder;

    MeHeaderVideoThirdClickListener(MeHeaderHolder_ViewBinding viewBinding, MeHeaderHolder me_video_logo_two) {
        super();
        binding = viewBinding;
        holder = me_video_logo_two;
    }

    @Override
    public void doClick(View view) {
        holder.onClickVideo(view);
    }
}
