/*
 * Forwards a click on the bound view to AboutActivity.tvAgreementOnClick, while ButterKnife's
 * debouncing base drops a repeat click that arrives before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutAgreementClick extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  AboutAgreementClick(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.tvAgreementOnClick();
  }
}
