/*
 * Runs when the called view hides. It opens the "Host_Accepted" page, cancels push notifications,
 * and asks the video game manager to end the game for the current host and the call's game id.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.video.McCalledView;

class GameHostAcceptedCallback implements McCalledView.HideListener {
    final VideoGameActivity activity;

    GameHostAcceptedCallback(VideoGameActivity videoGameActivity) {
        this.activity = videoGameActivity;
    }

    @Override
    public void onHide() {
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        AnchorProfile hostUser = LogicVideoGameMgr.getInstance().getHostUser();
        // requestEndGame needs both the host profile and the call info. If either is null, nothing
        // happens, and the page does not change either.
        if (hostUser == null) {
            return;
        }
        if (callInfo == null) {
            return;
        }
        // The page is opened before the end-game request is sent.
        PageRouter.openPageById(this.activity, "Host_Accepted");
        LogicPushManager.getInstance().cancelNotifications();
        LogicVideoGameMgr.getInstance().requestEndGame(hostUser.getUId(), callInfo.getGameId(), "0");
    }
}
