/*
 * Forwards each debounced click, with the clicked view, to FragmentBirthday.onClick; the
 * butterknife base class drops repeat clicks that arrive before it re-enables clicking.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class BirthdayClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FragmentBirthday_ViewBinding binding;
  final FragmentBirthday birthday;

  BirthdayClickListener(FragmentBirthday_ViewBinding binding, FragmentBirthday birthday) {
    this.binding = binding;
    this.birthday = birthday;
  }
  
  @Override
  public void doClick(View view) {
    birthday.onClick(view);
  }
}
