/*
 * Debounced click handler that passes each click the ButterKnife base class lets through, together
 * with the clicked view, to the holder's onClick.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeDiamondClickListener extends DebouncingOnClickListener {
    final MeDiamondHolder_ViewBinding binding;
    final MeDiamondHolder holder;

    MeDiamondClickListener(MeDiamondHolder_ViewBinding viewBinding, MeDiamondHolder me_diamond) {
        super();
        binding = viewBinding;
        holder = me_diamond;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
