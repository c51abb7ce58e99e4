/*
 * Contract for driving a live room: entering it, the start, pause and stop lifecycle, mic and
 * camera control, and stream playback; R fixes the room-parameter type that enterRoom accepts.
 */
package com.lorrarel.tik.logic.call;

import android.app.Activity;

/**
 * 直播控制接口
 */
public interface LivePresenter<R extends LiveRoomModel> {

    void enterRoom(Activity activity, R room);

    void setView(LiveView view);

    void setRoomId(String roomId);

    void setMicEnabled(boolean enable);

    void start();

    void pause();

    boolean isActive(String roomId);

    void stop();

    void clearPendingPlayUrl(String streamId);

    void switchCamera();

    void startMediaPlayer(String url);
}
