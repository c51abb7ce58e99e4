/*
 * Debounced forwarder to ActivityWeb.buttonWebBackOnClick; the binding argument is accepted but
 * not stored.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebPageBackClickListener extends DebouncingOnClickListener {
  WebPageBackClickListener(ActivityWeb_ViewBinding binding, ActivityWeb activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.buttonWebBackOnClick();
  }

  private final ActivityWeb target;
}
