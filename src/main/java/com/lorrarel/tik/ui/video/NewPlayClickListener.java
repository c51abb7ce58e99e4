/*
 * Play button listener for VideoFragmentNew. Built on ButterKnife's DebouncingOnClickListener so
 * that quick repeated taps don't each reach play; the clicked view is not used.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on btnPlay to the fragment's play.
 */
class NewPlayClickListener extends DebouncingOnClickListener {
  final VideoFragmentNew_ViewBinding binding;
  final VideoFragmentNew fragment;

  NewPlayClickListener(VideoFragmentNew_ViewBinding binding, VideoFragmentNew fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.play();
  }
}
