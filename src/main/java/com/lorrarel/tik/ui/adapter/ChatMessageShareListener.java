/*
 * Share handler for a chat message. It serializes the whole UMessage to JSON with a new Gson
 * instance. It then opens the short video page with the sender's user id and that JSON.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class ChatMessageShareListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final UMessage message;

    ChatMessageShareListener(final ChatMessageAdapter adapter, final UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {

        Gson gson = new Gson();
        // The page gets the message as a JSON string, so any UMessage field Gson serializes is
        // included.
        String json = gson.toJson(message);
        PageRouter.openShortVideoWithMsg(message.getSender().userId, json);

    }
}
