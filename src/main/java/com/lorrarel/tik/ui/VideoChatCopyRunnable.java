/*
 * Runnable that, each time it runs, shows the text given at construction as a long toast through
 * ToastUtils.showLong.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.ToastUtils;

class VideoChatCopyRunnable implements Runnable {

    final VideoChatViewActivity activity;
    final String text;

    VideoChatCopyRunnable(VideoChatViewActivity activity, String text) {
        this.activity = activity;

        this.text = text;
    }

    @Override
    public void run() {
        ToastUtils.showLong(text);
    }
}
