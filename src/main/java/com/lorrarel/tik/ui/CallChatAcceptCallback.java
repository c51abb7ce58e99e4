/*
 * Handles the answer action when the called view hides. With the flag set, it hands acceptance to
 * the chat activity. Otherwise it reads the current call and host from the video-game manager and
 * runs the host-accepted sequence.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.DebugLogger;
import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.video.McCalledView;

class CallChatAcceptCallback implements McCalledView.HideListener {
    final ActivityCallChat chat;
    final boolean incoming;

    CallChatAcceptCallback(ActivityCallChat chat, boolean incoming) {
        this.chat = chat;
        this.incoming = incoming;
    }

    @Override
    public void onHide() {
        // The flag is fixed in the constructor, so one instance always takes the same branch.
        if (incoming) {
            chat.acceptCall();
        } else {
            DebugLogger.getInstance().log("ActivityCallChat---点击接听按钮");
            CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
            AnchorProfile hostUser = LogicVideoGameMgr.getInstance().getHostUser();
            // The page, the tracking call and the end-game request all need both objects, so if
            // either is null nothing after this runs, including the second log line.
            if (hostUser == null || callInfo == null) return;

            PageRouter.openPageById(chat, "Host_Accepted");
            VideoGameStatsTracker.getInstance().trackHostAccepted(chat, hostUser.getUId(), callInfo.getGameId());

            // 取消推送
            LogicPushManager.getInstance().cancelNotifications();
            // Sent only after notifications are cancelled, with the host's user id and the current
            // call's game id.
            LogicVideoGameMgr.getInstance().requestEndGame(hostUser.getUId(), callInfo.getGameId(), "0");

            DebugLogger.getInstance().log("ActivityCallChat---执行接听逻辑");
        }
    }
}
