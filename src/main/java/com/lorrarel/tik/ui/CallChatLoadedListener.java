/*
 * End-of-animation callback for a bet. It reports the bet at the position captured when the
 * listener was created, then shows the chat list in mode 5 and scrolls down by the number of
 * loaded steps.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class CallChatLoadedListener implements AnimUtils.AnimEndCallback {
    final ActivityCallChat chat;
    /**
     * Bet position fixed at construction and passed unchanged to reportBet.
     */
    final int position;

    CallChatLoadedListener(ActivityCallChat chat, int position) {
        this.chat = chat;
        this.position = position;
    }

    @Override
    public void onFinish() {
        // The bet is reported before the list is made visible and refreshed with game status 5.
        LogicVideoGameMgr.getInstance().reportBet(this.position);
        this.chat.rvChat.setVisibility(View.VISIBLE);
        if(this.chat.chatAdapter != null) {
            this.chat.chatAdapter.setMode(5);
            this.chat.chatAdapter.notifyDataSetChanged();

            int loadedSteps;
            // A failure while reading the steps, such as a null list, falls back to position 0.
            // This keeps the scroll from aborting the callback.
            try {
                loadedSteps = LogicVideoGameMgr.getInstance().getCallSteps().size();
            } catch (Exception e) {
                loadedSteps = 0;
            }
            this.chat.rvChat.smoothScrollToPosition(loadedSteps);
        }

    }
}
