/*
 * Forwards a click on the bound view to ActivityGoogle.onSigninEmail; ButterKnife's debouncing
 * base drops a repeat click that comes before the first has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleEmailSigninClick extends DebouncingOnClickListener {
  final ActivityGoogle_ViewBinding binding;

  final ActivityGoogle google;

  GoogleEmailSigninClick(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
    this.binding = binding;
    this.google = google;
  }

  @Override
  public void doClick(View view) {
    this.google.onSigninEmail();
  }
}
