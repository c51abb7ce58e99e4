/*
 * Passes each click that Butterknife's DebouncingOnClickListener lets through, via doClick, on to
 * the nickname fragment's onClick, handing over the clicked view unchanged.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameContinueClickListener extends DebouncingOnClickListener {
    final NickNameFragment_ViewBinding binding;
    final NickNameFragment fragment;

    NickNameContinueClickListener(NickNameFragment_ViewBinding nickNameFragment_ViewBinding, NickNameFragment nickNameFragment) {
        this.binding = nickNameFragment_ViewBinding;
        this.fragment = nickNameFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
