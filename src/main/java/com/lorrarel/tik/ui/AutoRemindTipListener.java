/*
 * Relays the auto-remind tip view's remind event to the call chat screen, which responds by
 * showing its card panel.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.video.McAutoRemindTipView;

class AutoRemindTipListener implements McAutoRemindTipView.OnRemindListener {
    final ActivityCallChat chat;

    AutoRemindTipListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onRemind() {
        this.chat.showCardPanel();
    }
}
