/*
 * On click, opens a call chat for a scanned friend by passing the literal "scan" and the uid
 * captured at construction to PageRouter.openCallChatByUser.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.PageRouter;

/**
 * 扫到好友后的监听器
 */
class FriendScanClickListener implements View.OnClickListener {

    final SearchFriendAdapter adapter;
    final UserInfo friend;

    FriendScanClickListener(SearchFriendAdapter adapter, UserInfo friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openCallChatByUser("scan", friend.uid);
    }
}
