/*
 * On click, pushes the chat session captured at bind time to ChatFriendMgr, then opens the chat
 * page for it through PageRouter.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.ui.PageRouter;

class MessageClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    final ChatSession message;

    MessageClickListener(MessageListAdapter adapter, ChatSession message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ChatFriendMgr.getInstance().pushFriendUpdate(message);
        PageRouter.openChatWithGameUser(message);
    }
}
