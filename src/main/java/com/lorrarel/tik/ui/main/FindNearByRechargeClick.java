/*
 * Turns each click that ButterKnife's DebouncingOnClickListener lets through into a call to
 * FindNearByFragment.onNeedRechargeClick, which takes no arguments, so the clicked view is not
 * passed on.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindNearByRechargeClick extends DebouncingOnClickListener {
  private final FindNearByFragment_ViewBinding binding;

  private final FindNearByFragment fragment;

  FindNearByRechargeClick(FindNearByFragment_ViewBinding binding, FindNearByFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onNeedRechargeClick();
  }
}
