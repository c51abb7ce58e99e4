/*
 * Turns each click that ButterKnife's DebouncingOnClickListener lets through into a call to
 * BaseFindFragment.onIbToUpClick, which takes no arguments, so the view is dropped.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindUpClick extends DebouncingOnClickListener {
  private final BaseFindFragment_ViewBinding binding;

  private final BaseFindFragment fragment;

  FindUpClick(BaseFindFragment_ViewBinding binding, BaseFindFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onIbToUpClick();
  }
}
