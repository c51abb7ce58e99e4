/*
 * One of three identical listeners that forward a debounced click, with its view, to
 * PopUpdatePasswordFragment.onClick, which has to tell the sources apart by that view.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class PopUpdatePasswordSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PopUpdatePasswordFragment_ViewBinding binding;
  final PopUpdatePasswordFragment fragment;

  PopUpdatePasswordSecondClickListener(PopUpdatePasswordFragment_ViewBinding binding,
      PopUpdatePasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
