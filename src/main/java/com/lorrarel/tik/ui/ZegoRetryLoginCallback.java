/*
 * Receives the Zego room login result and hands its error code and stream array to a ZegoLoginTask
 * run through runOnUiThread, so the handling happens on the activity's UI thread.
 */
package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class ZegoRetryLoginCallback implements IZegoLoginCompletionCallback {
    final VideoChatViewActivity activity;

    ZegoRetryLoginCallback(VideoChatViewActivity videoChatViewActivity) {
        this.activity = videoChatViewActivity;
    }

    @Override
    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams) {
        activity.runOnUiThread(new ZegoLoginTask(this, errorCode, streams));
    }
}
