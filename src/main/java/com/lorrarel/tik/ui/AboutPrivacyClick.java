/*
 * Sends a click on the bound view to AboutActivity.onClickPrivacy; the DebouncingOnClickListener
 * base ignores a second click that comes before the first has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutPrivacyClick extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  AboutPrivacyClick(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickPrivacy();
  }
}
