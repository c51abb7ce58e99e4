/*
 * Forwards a debounced click to PopUpdatePhoneFragment.onClick with the clicked view. It holds the
 * binding that created it and the fragment it calls.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class PopUpdatePhoneClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PopUpdatePhoneFragment_ViewBinding binding;

  final PopUpdatePhoneFragment fragment;

  PopUpdatePhoneClickListener(PopUpdatePhoneFragment_ViewBinding binding, PopUpdatePhoneFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The fragment's onClick receives the view, so it can branch on which view was clicked.
   */
  @Override
  public void doClick(View v) {
    this.fragment.onClick(v);
  }
}
