/*
 * Removes a relation when its view is clicked: onClick asks the LogicRelationMgr singleton to drop
 * the friend's uid, then closes the slide layout of the row held by the given holder.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;

/**
 * 删除关系并收起滑动布局的监听器
 */
class FriendRemoveClickListener implements View.OnClickListener {

    final SearchFriendAdapter adapter;
    final UserInfo friend;
    final SearchFriendAdapter.ItemViewHolder holder;

    FriendRemoveClickListener(SearchFriendAdapter adapter, UserInfo friend,
                                     SearchFriendAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Removal runs before the close and uses the uid captured when the listener was built.
        LogicRelationMgr.getInstance().removeRelation(friend.uid);
        holder.slidLayout.close();
    }
}
