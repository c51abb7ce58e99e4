/*
 * Handles the end-call dialog result. Flag 0 opens the main matches page, asks the manager to
 * block the current game and exits the call; every other flag is ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DataCallback;

class CallChatEndDialogCallback implements DataCallback {
    final ActivityCallChat chat;

    CallChatEndDialogCallback(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onData(int flag, DataCallback.DataBundle data) {
        if (flag == 0) {
            PageRouter.openMainMatches();
            CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
            // With no current call the block request is still made, with a null game id.
            String gameId = callInfo != null ? callInfo.getGameId() : null;
            LogicVideoGameMgr.getInstance().requestGameBlock(gameId);
            chat.exitCurrentCall();
        }
    }
}
