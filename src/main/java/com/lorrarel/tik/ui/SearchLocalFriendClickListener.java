/*
 * Forwards each debounced click on the bound view to onViewClicked on the local friend search
 * screen, ignoring which view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchLocalFriendClickListener extends DebouncingOnClickListener {
  final ActivitySearchLocalFriend_ViewBinding binding;
  final ActivitySearchLocalFriend friend;

  SearchLocalFriendClickListener(ActivitySearchLocalFriend_ViewBinding binding, ActivitySearchLocalFriend friend) {
    this.binding = binding;
    this.friend = friend;
  }

  @Override
  public void doClick(View view) {
    friend.onViewClicked();
  }
}
