/*
 * Turns each click that ButterKnife's DebouncingOnClickListener lets through into a call to
 * FindFragment.onIbMoreClick, which takes no arguments, so the view is dropped.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindMoreClick extends DebouncingOnClickListener {
  private final FindFragment_ViewBinding binding;

  private final FindFragment fragment;

  FindMoreClick(FindFragment_ViewBinding binding, FindFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onIbMoreClick();
  }
}
