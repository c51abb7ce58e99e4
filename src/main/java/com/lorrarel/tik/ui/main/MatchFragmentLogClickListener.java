/*
 * Forwards debounced taps on the match log control to MatchFragment.onMatchLogClicked.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class MatchFragmentLogClickListener extends butterknife.internal.DebouncingOnClickListener {
  final MatchFragment_ViewBinding binding;
  final MatchFragment fragment;

  MatchFragmentLogClickListener(MatchFragment_ViewBinding binding, MatchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    fragment.onMatchLogClicked();
  }
}
