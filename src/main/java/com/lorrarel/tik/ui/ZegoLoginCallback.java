/*
 * Receives the ZEGO login result and hands the code and stream list to a LoginCompletionRunnable
 * run through runOnUiThread, so the activity is updated on its UI thread.
 */
package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class ZegoLoginCallback implements IZegoLoginCompletionCallback {
    final VideoChatViewActivity activity;

    ZegoLoginCallback(VideoChatViewActivity videoChatViewActivity) {
        this.activity = videoChatViewActivity;
    }

    @Override
    public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfoArr) {
        this.activity.runOnUiThread(new LoginCompletionRunnable(this, i, zegoStreamInfoArr));
    }
}
