/*
 * Acts on the call chat screen's right-hand menu according to the last argument: 0 shares a video,
 * 1 opens a report on the host, 2 opens the call menu web page, and 3 shows the confirm dialog for
 * the host's id. Other values do nothing.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.PopupMenu;

class CallChatRightMenuListener implements PopupMenu.Listener {
    final ActivityCallChat activity;

    CallChatRightMenuListener(ActivityCallChat activityCallChat) {
        this.activity = activityCallChat;
    }

    @Override
    public void onMenuItemSelected(PopupMenu popupMenu, int i, int i2) {
        AnchorProfile hostUser;
        switch (i2) {
            case 0:
                // The current user's own profile is shared when isCurrentUser holds, otherwise the
                // host's; nothing is shared without a profile or its video URL.
                if (LogicVideoGameMgr.getInstance().isCurrentUser()) {
                    hostUser = LogicVideoGameMgr.getInstance().getCurrentUser();
                } else {
                    hostUser = LogicVideoGameMgr.getInstance().getHostUser();
                }
                if (hostUser != null && hostUser.getVcrUrl() != null) {
                    LogicShareMgr.getInstance().shareVideo(this.activity, hostUser, null);
                    return;
                }
                return;
            case 1:
                hostUser = LogicVideoGameMgr.getInstance().getHostUser();
                if (hostUser != null) {
                    CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
                    // A null call info counts as an ordinary call, so the report source is
                    // REPORT_FROM_CALL rather than REPORT_FROM_TRUTH_CALL.
                    boolean isMatchTruthCall = callInfo != null ? callInfo.isMatchTruthCall() : false;
                    PageRouter.openReport(hostUser.getUId(), isMatchTruthCall ? LogicVideoGameMgr.REPORT_FROM_TRUTH_CALL : LogicVideoGameMgr.REPORT_FROM_CALL, null, null);
                    return;
                }
                return;
            case 2:
                PageRouter.openWeb(ServerUrls.callMenuUrl);
                return;
            case 3:
                hostUser = LogicVideoGameMgr.getInstance().getHostUser();
                // As in case 1, a null host makes this a no-op.
                if (hostUser != null) {
                    this.activity.showConfirmDialog(hostUser.getUId());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
