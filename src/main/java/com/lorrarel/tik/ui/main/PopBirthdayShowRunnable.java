package com.lorrarel.tik.ui.main;

import android.view.View;

/**
 * Reveals layoutSecond when run, so the layout must still be bound at that moment.
 */
class PopBirthdayShowRunnable implements Runnable {
  final PopBirthdayFragment fragment;

  PopBirthdayShowRunnable(PopBirthdayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.layoutSecond.setVisibility(View.VISIBLE);
  }
}
