/*
 * Shows or hides the fragment's scroll-to-top button after every scroll step. The button is hidden
 * while the list rests at its top and shown otherwise.
 */
package com.lorrarel.tik.ui.main;

import androidx.recyclerview.widget.RecyclerView;

class BaseFindScrollListener extends RecyclerView.OnScrollListener {
  final BaseFindFragment fragment;

  BaseFindScrollListener(BaseFindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView rv, int newState) {
    super.onScrollStateChanged(rv, newState);
  }

  @Override
  public void onScrolled(RecyclerView rv, int dx, int dy) {
    super.onScrolled(rv, dx, dy);
    // canScrollVertically(-1) is false only when no content lies above the viewport, so this is
    // true exactly at the top.
    boolean toTop = !rv.canScrollVertically(-1);
    if (toTop) {
      fragment.hideToUpButton();
    } else {
      fragment.showToUpButton();
    }
  }
}
