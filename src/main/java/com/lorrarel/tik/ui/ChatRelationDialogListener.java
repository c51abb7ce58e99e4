/*
 * Dialog callback for the chat screen that acts only on button results: for source 0 it adds a
 * relation for the user being chatted with. Item results and other sources are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class ChatRelationDialogListener implements DialogCallback {
    final ActivityChat chat;

    ChatRelationDialogListener(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onItemResult(int source, int which, int title) {

    }

    @Override
    public void onButtonResult(int source, int which) {
        switch (source) {
            case 0: {
                // Only the uid is set on the new UserInfo, and the other fields keep their
                // defaults.
                UserInfo userInfo = new UserInfo();
                userInfo.uid = chat.getChatUserId();
                LogicRelationMgr.getInstance().addRelation(userInfo);
                break;
            }
        }
    }
}
