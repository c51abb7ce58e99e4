package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.callback.EventCallback;

/**
 * The event payload is ignored, and any event scrolls to the newest text message.
 */
class CallChatListUpdater implements EventCallback {
    final ActivityCallChat chat;

    CallChatListUpdater(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onEvent(Object... data) {
        // Scroll the text message list to its last entry
        chat.textLayoutManager.scrollToPositionWithOffset(chat.textMsgAdapter.getItemCount() - 1, 0);
    }
}
