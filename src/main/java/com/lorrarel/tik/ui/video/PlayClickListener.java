package com.lorrarel.tik.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on btnPlay to the fragment's play.
 */
class PlayClickListener extends DebouncingOnClickListener {
  final VideoFragment_ViewBinding binding;
  final VideoFragment fragment;

  PlayClickListener(VideoFragment_ViewBinding binding, VideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.play();
  }
}
