/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * PopForgetPasswordFragment.onClick with the same view, so that one fragment method receives every
 * view this listener is set on.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClick extends DebouncingOnClickListener {
  private final PopForgetPasswordFragment_ViewBinding binding;

  private final PopForgetPasswordFragment fragment;

  ForgetPasswordClick(PopForgetPasswordFragment_ViewBinding binding,
      PopForgetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
