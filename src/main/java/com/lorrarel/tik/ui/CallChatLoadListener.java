/*
 * Runs when a dismiss animation ends. It reports the play state to the video game manager, reveals
 * the chat list, switches the adapter to mode 4, and scrolls to the end of the loaded steps.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class CallChatLoadListener implements AnimUtils.AnimDismissCallback {
    final ActivityCallChat chat;

    CallChatLoadListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onDismiss() {
        LogicVideoGameMgr.getInstance().reportPlayState();
        this.chat.rvChat.setVisibility(View.VISIBLE);
        if(this.chat.chatAdapter != null) {
            this.chat.chatAdapter.setMode(4);
            this.chat.chatAdapter.notifyDataSetChanged();

            int loadedSteps;
            // Any exception while reading the step list, such as a null list, yields 0, so the
            // scroll still runs instead of failing the callback.
            try {
                loadedSteps = LogicVideoGameMgr.getInstance().getCallSteps().size();
            } catch (Exception e) {
                loadedSteps = 0;
            }
            // The target index equals the step count, so with three steps the list scrolls to
            // position 3.
            this.chat.rvChat.smoothScrollToPosition(loadedSteps);
        }

    }
}
