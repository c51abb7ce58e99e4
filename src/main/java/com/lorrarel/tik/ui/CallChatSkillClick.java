/*
 * On click, shows the video-game price dialog for the manager's current user, with a new
 * CallChatDialogListener as its callback.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class CallChatSkillClick implements View.OnClickListener {
    final ActivityCallChat activity;

    CallChatSkillClick(ActivityCallChat activityCallChat) {
        this.activity = activityCallChat;
    }

    @Override
    public void onClick(View view) {
        // The user is read on each click rather than stored, so the dialog uses whoever is current
        // at that moment.
        AnchorProfile hostUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        DialogFactory.showVideoGamePrice(this.activity, hostUser, new CallChatDialogListener(this));
    }
}
