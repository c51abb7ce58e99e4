/*
 * Routes taps on the judge dialog's close button to Builder.onClose. As a
 * DebouncingOnClickListener, it ignores further clicks until its reset runs on the main thread, so
 * a fast double tap closes only once.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveJudgeCloseClickListener extends DebouncingOnClickListener {
  final VideoGameReceviedJudgeDialog$Builder_ViewBinding binding;

  final VideoGameReceviedJudgeDialog.Builder builder;

  ReceiveJudgeCloseClickListener(VideoGameReceviedJudgeDialog$Builder_ViewBinding binding,
      VideoGameReceviedJudgeDialog.Builder builder) {
    this.binding = binding;
    this.builder = builder;
  }

  @Override
  public void doClick(View view) {
    builder.onClose();
  }
}
