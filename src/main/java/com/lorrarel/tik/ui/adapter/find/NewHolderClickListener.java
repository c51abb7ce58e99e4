/*
 * Header click handler for FindNewHolder, holding the user id in url and the profile's gender
 * value in actionType, as passed by the holder.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.text.TextUtils;
import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class NewHolderClickListener implements View.OnClickListener {
    final int actionType;
    final FindNewHolder holder;
    final String url;

    NewHolderClickListener(FindNewHolder holder, String url, int actionType) {
        this.holder = holder;
        this.url = url;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // A null or empty id makes the click do nothing.
        if (!TextUtils.isEmpty(this.url)) {
            if (this.actionType == 1) {
                PageRouter.openChat(this.url);
            } else {
                // The number sent is 5 when the holder shows scores and 2 otherwise.
                PageRouter.openScanCallChatFrom(this.url, this.holder.getShowScore() ? 5 : 2);
            }
        }
    }
}
