/*
 * Debounced click handler whose doClick, invoked by the ButterKnife base class, passes the clicked
 * view on to the header holder's onClickVideo.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeHeaderVideoClickListener extends DebouncingOnClickListener {
    final MeHeaderHolder_ViewBinding binding;
    final MeHeaderHolder holder;

    MeHeaderVideoClickListener(MeHeaderHolder_ViewBinding viewBinding, MeHeaderHolder me_video_logo) {
        super();
        binding = viewBinding;
        holder = me_video_logo;
    }

    @Override
    public void doClick(View view) {
        holder.onClickVideo(view);
    }
}
