/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * FragmentBirthday.onClick, handing over the same clicked view it received.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayClick extends DebouncingOnClickListener {
  private final FragmentBirthday_ViewBinding binding;

  private final FragmentBirthday fragment;

  BirthdayClick(FragmentBirthday_ViewBinding binding, FragmentBirthday fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
