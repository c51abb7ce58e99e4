/*
 * Passes the clicked View unchanged to ActivityGoogle.onViewClicked; the debouncing base ignores a
 * second click that comes before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleViewClick extends DebouncingOnClickListener {
  final ActivityGoogle_ViewBinding binding;

  final ActivityGoogle google;

  GoogleViewClick(ActivityGoogle_ViewBinding binding, ActivityGoogle google) {
    this.binding = binding;
    this.google = google;
  }

  @Override
  public void doClick(View view) {
    this.google.onViewClicked(view);
  }
}
