/*
 * Debounced click listener that passes each click, with its view, to ActivityCCode.onClick.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CCodeClick extends DebouncingOnClickListener {
  final ActivityCCode_ViewBinding binding;

  final ActivityCCode code;

  CCodeClick(ActivityCCode_ViewBinding viewBinding, ActivityCCode target) {
    binding = viewBinding;
    code = target;
  }

  @Override
  public void doClick(View view) {
    code.onClick(view);
  }
}
