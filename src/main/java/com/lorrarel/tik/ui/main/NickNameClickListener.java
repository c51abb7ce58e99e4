/*
 * Relays a click, debounced by Butter Knife's DebouncingOnClickListener, to
 * NickNameFragment.onClick with the tapped view, holding the fragment and the binding it came
 * from.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameClickListener extends DebouncingOnClickListener {
  final NickNameFragment_ViewBinding binding;
  final NickNameFragment fragment;

  NickNameClickListener(NickNameFragment_ViewBinding binding,
      NickNameFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
     fragment.onClick(view);
  }
}
