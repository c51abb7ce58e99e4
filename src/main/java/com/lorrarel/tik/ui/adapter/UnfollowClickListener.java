/*
 * Removes the row's user from the relations by uid through LogicRelationMgr, then closes that
 * row's SlideLayout. The holder is captured at bind time, so it is the row that was tapped.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;

class UnfollowClickListener implements View.OnClickListener {
   final FriendListAdapter adapter;
   final UserInfo info;
   final FriendListAdapter.ItemViewHolder holder;

   UnfollowClickListener(FriendListAdapter adapter, UserInfo info, FriendListAdapter.ItemViewHolder holder) {
      this.adapter = adapter;
      this.info = info;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      LogicRelationMgr.getInstance().removeRelation(this.info.uid);
      this.holder.slidLayout.close();
   }
}
