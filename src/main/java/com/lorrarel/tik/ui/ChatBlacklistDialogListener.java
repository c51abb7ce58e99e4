/*
 * Button callback for a block confirmation: it holds the user id fixed at construction and blocks
 * that user through LogicBlackMgr.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class ChatBlacklistDialogListener implements DialogCallback {
    final ActivityChat activity;
    final String userId;

    ChatBlacklistDialogListener(ActivityChat activityChat, String str) {
        this.activity = activityChat;
        this.userId = str;
    }

    @Override
    public void onButtonResult(int choice, int reason) {
        // Only choice 0 blocks; any other button result leaves the user unblocked.
        if (choice == 0) {
            LogicBlackMgr.getInstance().block(this.userId);
        }
    }

    @Override
    public void onItemResult(int choice, int id, int reason) {
    }
}
