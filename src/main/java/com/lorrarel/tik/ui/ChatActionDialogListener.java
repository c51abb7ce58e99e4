/*
 * Handles a pick from the chat screen's action list. Only group 0 is acted on, and the item index
 * selects one of five actions aimed at the current chat partner: open a scanned call chat, toggle
 * the like relation, confirm clearing messages, report, or block.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.util.StringUtils;

class ChatActionDialogListener implements DialogCallback {
    final ActivityChat activity;

    ChatActionDialogListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onItemResult(int i, int i2, int i3) {
        // Any other group value, or an item index outside 0 to 4, changes nothing.
        if (i == 0) {
            if (i2 == 0) {
                PageRouter.openScanCallChat(this.activity.getChatUserId());
            } else if (i2 == 1) {
                // Toggle: a liked user has the relation removed; otherwise a new UserInfo carrying
                // only the uid is added.
                if (LogicRelationMgr.getInstance().isLiked(this.activity.getChatUserId())) {
                    LogicRelationMgr.getInstance().removeRelation(this.activity.getChatUserId());
                } else {
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = this.activity.getChatUserId();
                    LogicRelationMgr.getInstance().addRelation(userInfo);
                }
            } else if (i2 == 2) {
                // Clearing is not done here; ChatClearDialogListener clears only when the confirm
                // dialog reports choice 0.
                DialogHelper.showDialogWithOverlay(this.activity, new ChatClearDialogListener(this), R.string.dialog_warn, this.activity.getString(R.string.dialog_confirm_delete_message_1), R.string.common_ok, R.string.common_cancel, 0, false);
            } else if (i2 == 3) {
                // The report opens only with a non-empty partner id, and the message type and id
                // are passed as null.
                if (!StringUtils.isEmpty(this.activity.getChatUserId())) {
                    PageRouter.openReport(this.activity.getChatUserId(), LogicVideoGameMgr.reportSource, null, null);
                }
            } else if (i2 == 4) {
                // Blocking goes through the activity's own confirm step.
                this.activity.confirmBlockUser(this.activity.getChatUserId());
            }
        }
    }

    @Override
    public void onButtonResult(int choice, int reason) {
    }
}
