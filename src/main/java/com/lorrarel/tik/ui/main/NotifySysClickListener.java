/*
 * Forwards taps on the notification page's system entry to the fragment's system handler.
 * DebouncingOnClickListener first drops rapid repeat taps before it calls doClick.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifySysClickListener extends DebouncingOnClickListener {
  final NotifyFragment_ViewBinding binding;

  final NotifyFragment fragment;

  NotifySysClickListener(NotifyFragment_ViewBinding binding,
      NotifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSysLayoutClicked();
  }
}
