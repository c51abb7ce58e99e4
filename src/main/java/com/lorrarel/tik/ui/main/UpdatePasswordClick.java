/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * PopUpdatePasswordFragment.onClick with the same view, so that one fragment method receives every
 * view this listener is set on.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePasswordClick extends DebouncingOnClickListener {
  private final PopUpdatePasswordFragment_ViewBinding binding;

  private final PopUpdatePasswordFragment fragment;

  UpdatePasswordClick(PopUpdatePasswordFragment_ViewBinding binding,
      PopUpdatePasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
