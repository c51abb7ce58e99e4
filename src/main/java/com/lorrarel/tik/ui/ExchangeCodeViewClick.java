/*
 * Debounced click listener that forwards each click and its view to
 * VideoExChangeCodeActivity.onViewClicked, the same target ExchangeCodeSubmitClick uses.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCodeViewClick extends DebouncingOnClickListener {
  final VideoExChangeCodeActivity_ViewBinding binding;

  final VideoExChangeCodeActivity activity;

  ExchangeCodeViewClick(VideoExChangeCodeActivity_ViewBinding viewBinding, VideoExChangeCodeActivity target
  ) {
    binding = viewBinding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
