/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * VerifyCodeFragment.onClick, handing over the same clicked view it received.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeClick extends DebouncingOnClickListener {
  private final VerifyCodeFragment_ViewBinding binding;

  private final VerifyCodeFragment fragment;

  VerifyCodeClick(VerifyCodeFragment_ViewBinding binding, VerifyCodeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
