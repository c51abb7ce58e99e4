/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, along with the
 * clicked view, to RecordFragment.switchCamera.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchCameraClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  SwitchCameraClickListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.switchCamera(view);
  }
}
