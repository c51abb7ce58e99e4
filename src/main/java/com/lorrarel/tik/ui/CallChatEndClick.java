/*
 * On click, ends the current call chat and then opens the scan page for the anchor stored at
 * construction, keyed by its uid.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

class CallChatEndClick implements View.OnClickListener {
    final ActivityCallChat activity;
    final AnchorProfile profile;

    CallChatEndClick(ActivityCallChat activityCallChat, AnchorProfile anchorProfile) {
        this.activity = activityCallChat;
        this.profile = anchorProfile;
    }

    @Override
    public void onClick(View view) {
        // endChat(false) runs before routing, so the chat is ended first.
        this.activity.endChat(false);
        PageRouter.openScanCallChat(this.profile.getUId());
    }
}
