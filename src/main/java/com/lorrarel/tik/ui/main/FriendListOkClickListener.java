/*
 * Routes a debounced click to FragmentFriendList.btnOKOnClick and ignores which view was pressed;
 * the butterknife base class drops repeat clicks that arrive before it re-enables clicking.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class FriendListOkClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FragmentFriendList_ViewBinding binding;
  final FragmentFriendList friendList;

  FriendListOkClickListener(FragmentFriendList_ViewBinding binding, FragmentFriendList friendList) {
    this.binding = binding;
    this.friendList = friendList;
  }
  
  @Override
  public void doClick(View view) {
    friendList.btnOKOnClick();
  }
}
