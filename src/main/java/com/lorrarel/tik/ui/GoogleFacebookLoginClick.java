/*
 * Sends a click on the bound view to ActivityGoogle.onFacebookLogin, while the
 * DebouncingOnClickListener base ignores a second click that arrives before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleFacebookLoginClick extends DebouncingOnClickListener {
  final ActivityGoogle_ViewBinding binding;

  final ActivityGoogle google;

  GoogleFacebookLoginClick(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
    this.binding = binding;
    this.google = google;
  }

  @Override
  public void doClick(View view) {
    this.google.onFacebookLogin();
  }
}
