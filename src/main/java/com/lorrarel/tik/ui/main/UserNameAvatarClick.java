/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * UserNameFragment.onClick, handing over the same clicked view it received.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserNameAvatarClick extends DebouncingOnClickListener {
  private final UserNameFragment_ViewBinding binding;

  private final UserNameFragment fragment;

  UserNameAvatarClick(UserNameFragment_ViewBinding binding, UserNameFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
