/*
 * Handles the action list shown for one chat message. Group 0, item 0 deletes that message from
 * the chat view, refreshes the list, and then opens the report page with the message's id and
 * type.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.StringUtils;

class ChatMessageDialogListener implements DialogCallback {
    final UMessage message;
    final ActivityChat activity;

    ChatMessageDialogListener(ActivityChat activityChat, UMessage message) {
        this.activity = activityChat;
        this.message = message;
    }

    @Override
    public void onItemResult(int i, int i2, int i3) {
        if (i == 0 && i2 == 0) {
            String messageId = null;
            String messageType = null;
            // With a null message nothing is deleted, and the report opens with null type and id.
            if (this.message != null) {
                messageId = this.message.getMsgId();
                // The numeric type becomes text by concatenation, e.g. type 2 gives "2".
                messageType = "" + this.message.getType();
                this.activity.deleteMessage(this.message);
                // The adapter is refreshed after removal so the deleted row disappears from the
                // list.
                this.activity.messageAdapter.notifyDataSetChanged();
            }
            // Without a partner id only the deletion happens and no report page opens.
            if (!StringUtils.isEmpty(this.activity.getChatUserId())) {
                PageRouter.openReport(this.activity.getChatUserId(), LogicVideoGameMgr.reportSource, messageType, messageId);
            }
        }
    }

    @Override
    public void onButtonResult(int choice, int reason) {
    }
}
