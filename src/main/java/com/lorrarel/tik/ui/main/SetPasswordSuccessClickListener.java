/*
 * Debounced click listener for the password-success page. After DebouncingOnClickListener drops
 * rapid repeats, doClick calls the fragment's no-argument onClick, so the tapped view is not
 * passed on.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordSuccessClickListener extends DebouncingOnClickListener {
  final SetPasswordSuccessFragment_ViewBinding binding;

  final SetPasswordSuccessFragment fragment;

  SetPasswordSuccessClickListener(SetPasswordSuccessFragment_ViewBinding binding,
      SetPasswordSuccessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
