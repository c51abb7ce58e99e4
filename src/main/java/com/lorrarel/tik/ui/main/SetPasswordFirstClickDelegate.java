/*
 * Debounced click listener for the password page. After DebouncingOnClickListener drops rapid
 * repeats, it passes the tapped view to the fragment's onClick, the same handler the other three
 * SetPassword delegates call.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordFirstClickDelegate extends DebouncingOnClickListener {
  final SetPasswordFragment_ViewBinding binding;

  final SetPasswordFragment fragment;

  SetPasswordFirstClickDelegate(SetPasswordFragment_ViewBinding binding,
      SetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
