/*
 * Scrolls the friend list to the picked quick-index letter, using the shared relation list to
 * confirm that some friend's pinyin starts with that letter before asking the adapter for the
 * section position.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.widget.QuickIndexBar;
import com.lorrarel.tik.util.StringUtils;

import java.util.List;

class FriendListIndexListener implements QuickIndexBar.OnLetterChangeListener {
  final FragmentFriendList friendList;

  FriendListIndexListener(FragmentFriendList friendList) {
    this.friendList = friendList;
  }
  
  @Override
  public void onLetterChanged(String letter) {
    List<UserInfo> list = LogicRelationMgr.getInstance().getRelations();
    if(list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        // The match is case-sensitive on the first pinyin character, and blank pinyin entries are
        // skipped; the loop stops at the first match even when no position is found.
        if(!StringUtils.isBlank(list.get(i).pinyin) && (letter.equals(String.valueOf(list.get(i).pinyin.charAt(0))))) {
          int position = friendList.friendAdapter.getPositionForSection(list.get(i).pinyin.charAt(0));
          if (position != -1) {
            // An offset of 0 places the section's first row at the top of the list.
            friendList.layoutManager.scrollToPositionWithOffset(position, 0);
          }
          break;
        }
      }
    }
  }
  
  @Override
  public void onTouchReleased() {
  }
}
