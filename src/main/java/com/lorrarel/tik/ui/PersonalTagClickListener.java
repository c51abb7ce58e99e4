/*
 * Debounced click listener that forwards each accepted click to
 * VideoUserProfileActivity.layoutPersonalTagOnClick. The binding argument is not kept.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalTagClickListener extends DebouncingOnClickListener {
  PersonalTagClickListener(VideoUserProfileActivity_ViewBinding binding,
      VideoUserProfileActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.layoutPersonalTagOnClick();
  }

  private final VideoUserProfileActivity target;
}
