/*
 * Second debounced click handler that forwards accepted clicks, with their view, to the same
 * holder onClick method as MeDiamondClickListener.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeDiamondSecondClickListener extends DebouncingOnClickListener {
    final MeDiamondHolder_ViewBinding binding;
    final MeDiamondHolder holder;

    MeDiamondSecondClickListener(MeDiamondHolder_ViewBinding viewBinding, MeDiamondHolder me_diamond) {
        super();
        binding = viewBinding;
        holder = me_diamond;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
