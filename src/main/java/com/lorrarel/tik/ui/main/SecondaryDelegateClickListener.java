/*
 * Plain OnClickListener that hands every click on its view, together with that view, to the
 * fragment's second-tab handler.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

/**
 * Forwards clicks to onSecondTabClick with no debouncing.
 */
class SecondaryDelegateClickListener implements View.OnClickListener {
  final ButtonTabFragment delegate;

  SecondaryDelegateClickListener(ButtonTabFragment delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onClick(View v) {
    delegate.onSecondTabClick(v);
  }
}
