/*
 * Forwards taps on the notification page's like entry to the fragment's like handler.
 * DebouncingOnClickListener first drops rapid repeat taps before it calls doClick.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyLikeClickListener extends DebouncingOnClickListener {
  final NotifyFragment_ViewBinding binding;

  final NotifyFragment fragment;

  NotifyLikeClickListener(NotifyFragment_ViewBinding binding,
      NotifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLikeLayoutClicked();
  }
}
