/*
 * Debounced click listener for the call chat screen. Each click that Butter Knife's debouncing
 * base lets through calls the activity's onClickBtnZhenxinhua.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatClickListener extends DebouncingOnClickListener {
  CallChatClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.onClickBtnZhenxinhua();
  }

  private final ActivityCallChat target;
}
