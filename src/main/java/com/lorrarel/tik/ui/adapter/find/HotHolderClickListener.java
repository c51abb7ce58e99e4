/*
 * Header click handler for FindHotHolder whose url field holds the user id the holder passed in
 * and whose actionType holds the profile's gender value.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.text.TextUtils;
import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class HotHolderClickListener implements View.OnClickListener {
    final int actionType;
    final FindHotHolder holder;
    final String url;

    HotHolderClickListener(FindHotHolder holder, String url, int actionType) {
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
                // Every value other than 1 opens the call page, passing the number 1.
                PageRouter.openScanCallChatFrom(this.url, 1);
            }
        }
    }
}
