/*
 * Sends taps on the result dialog's cancel view to Builder.onClickCancel, with debouncing, so
 * rapid repeat taps do not deliver the cancel callback twice.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultDialogCancelClickListener extends DebouncingOnClickListener {
  final VideoGameResultDialog$Builder_ViewBinding binding;

  final VideoGameResultDialog.Builder builder;

  ResultDialogCancelClickListener(VideoGameResultDialog$Builder_ViewBinding binding,
      VideoGameResultDialog.Builder builder) {
    this.binding = binding;
    this.builder = builder;
  }

  @Override
  public void doClick(View view) {
    builder.onClickCancel();
  }
}
