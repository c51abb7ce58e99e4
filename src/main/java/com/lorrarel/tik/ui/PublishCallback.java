/*
 * Listens to Zego publisher events for the video chat screen, and only state updates lead to any
 * work. Each state update is posted to the UI thread as a PublishStateRunnable carrying the state
 * code and stream ID, and the info map is dropped.
 */
package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

/**
 * 用于处理推流过程中的回调
 */
class PublishCallback implements IZegoLivePublisherCallback {
    final VideoChatViewActivity activity;

    PublishCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureVideoSizeChangedTo(int i, int i1) {

    }

    @Override
    public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info) {
        // The screen work is posted with runOnUiThread because this callback may arrive off the
        // main thread.
        activity.runOnUiThread(new PublishStateRunnable(this, stateCode, streamID));
    }

    @Override
    public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    /**
     * Returning null gives the publisher no auxiliary audio data to mix.
     */
    @Override
    public AuxData onAuxCallback(int i) {
        return null;
    }

    @Override
    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureAudioFirstFrame() {

    }

    @Override
    public void onJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

    }
}
