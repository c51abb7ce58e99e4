/*
 * Plain OnClickListener that hands every click on its view, together with that view, to the
 * fragment's first-tab handler.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

/**
 * Forwards clicks to onFirstTabClick with no debouncing.
 */
class DelegateClickListener implements View.OnClickListener {
  final ButtonTabFragment delegate;

  DelegateClickListener(ButtonTabFragment delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onClick(View v) {
    delegate.onFirstTabClick(v);
  }
}
