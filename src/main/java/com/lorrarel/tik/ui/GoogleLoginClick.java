/*
 * Calls ActivityGoogle.onGooleLogin on a click of the bound view; ButterKnife's debouncing base
 * drops a repeat click that arrives before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleLoginClick extends DebouncingOnClickListener {
  final ActivityGoogle_ViewBinding binding;

  final ActivityGoogle google;

  GoogleLoginClick(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
    this.binding = binding;
    this.google = google;
  }

  @Override
  public void doClick(View view) {
    this.google.onGooleLogin();
  }
}
