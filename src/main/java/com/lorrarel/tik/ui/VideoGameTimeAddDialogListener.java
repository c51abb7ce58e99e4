/*
 * Acts on the add-time dialog result: choice 0 requests a follow gift for the current call, and
 * any other value shows the add-time tip on the activity.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DataCallback;

class VideoGameTimeAddDialogListener implements DataCallback {
    final VideoGameActivity activity;
    final AnchorProfile gameItem;

    VideoGameTimeAddDialogListener(VideoGameActivity activity, AnchorProfile gameItem) {

        this.activity = activity;
        this.gameItem = gameItem;
    }

    @Override
    public void onData(int which, DataCallback.DataBundle bundle) {
        if(which == 0) {
            // Nothing is sent without current call info; the game id comes from the call, the user
            // id from the AnchorProfile captured at construction, with the fixed argument "1".
            CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
            if(callInfo != null) {
                LogicVideoGameMgr.getInstance().requestFollowGift(callInfo.getGameId(), this.gameItem
                        .getUId(), "1");
            }
        } else {
            this.activity.tvAddTimeTips.showTip();
        }

    }
}
