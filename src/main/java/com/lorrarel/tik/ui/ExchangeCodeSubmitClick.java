/*
 * Debounced click listener that forwards each click, together with the clicked view, to
 * VideoExChangeCodeActivity.onViewClicked, which receives the view that was pressed.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCodeSubmitClick extends DebouncingOnClickListener {
  final VideoExChangeCodeActivity_ViewBinding binding;

  final VideoExChangeCodeActivity activity;

  ExchangeCodeSubmitClick(VideoExChangeCodeActivity_ViewBinding viewBinding, VideoExChangeCodeActivity target
  ) {
    binding = viewBinding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
