package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class ZegoLoginCallback2 implements IZegoLoginCompletionCallback {
    final VideoChatViewActivity activity;

    ZegoLoginCallback2(VideoChatViewActivity videoChatViewActivity) {
        this.activity = videoChatViewActivity;
    }

    @Override
    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams) {
        activity.runOnUiThread(new ZegoLoginTask(this, errorCode, streams));
    }
}
