/*
 * Forwards a debounced click to the fragment's onClickLlPraise handler; the binding reference is
 * stored alongside the fragment but doClick never reads it.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PraiseClickListener extends DebouncingOnClickListener {
  final ShotVideoFragment_ViewBinding binding;

  final ShotVideoFragment fragment;

  PraiseClickListener(ShotVideoFragment_ViewBinding binding,
      ShotVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickLlPraise();
  }
}
