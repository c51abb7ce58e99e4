/*
 * Implements DataCallback for FindFragment with an empty onData, so any position and data it
 * receives are dropped.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.dialog.DataCallback;

class FindSelectListener implements DataCallback {
  private final FindFragment fragment;

  FindSelectListener(FindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onData(int position, DataCallback.DataBundle data) {
  }
}
