/*
 * Tells the grid how many columns each position spans by asking the fragment's adapter, and falls
 * back to one column while no adapter is set.
 */
package com.lorrarel.tik.ui.main;

import androidx.recyclerview.widget.GridLayoutManager;

class BaseFindSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final BaseFindFragment fragment;

  BaseFindSpanSizeLookup(BaseFindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    if (fragment.adapter != null) {
      return fragment.adapter.getSpanSize(position);
    }
    return 1;
  }
}
