/*
 * Process-wide singleton that forwards live-room commands to one LiveRoomHandler, skipping each
 * call when the presenter is null. Joining runs in two steps: joinRoom requests permissions, and
 * the callback later calls enterRoomInternal, which builds a RoomConfig from the room id and the
 * current user id and hands it to the presenter.
 */
package com.lorrarel.tik.logic.call;

import android.app.Activity;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.zego.LiveRoomHandler;
import com.lorrarel.tik.logic.zego.RoomConfig;
import com.lorrarel.tik.util.permission.PermissionHelper;

/**
 * 直播管理单例
 */
public class LiveManager {

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private volatile static LiveManager instance;
    private LivePresenter presenter;

    private LiveManager() {
        presenter = new LiveRoomHandler();
    }

    public static LiveManager getInstance() {
        if (instance == null) {
            synchronized (LiveManager.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from creating two managers.
                if (instance == null) {
                    instance = new LiveManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void stop() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * 进入直播间之前置权限检测申请
     */
    public void joinRoom(final Activity activity, final String roomId) {
        // This method asks for camera and microphone permissions, and whatever the outcome
        // RoomJoinCallback enters the room.
        final PermissionHelper builder = PermissionHelper.with(activity);
        builder.permission(PermissionHelper.PermissionType.CAMERA);
        builder.permission(PermissionHelper.PermissionType.AUDIO);
        builder.request(new RoomJoinCallback(this, activity, roomId));
    }

    public void pause() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    public void setView(LiveView liveView) {
        if (presenter != null) {
            presenter.setView(liveView);
        }
    }

    public void setMicEnabled(boolean enable) {
        if (presenter != null) {
            presenter.setMicEnabled(enable);
        }
    }

    /**
     * Without a presenter, no room counts as active.
     */
    public boolean isActive(String roomId) {
        if (presenter != null) {
            return presenter.isActive(roomId);
        } else {
            return false;
        }
    }

    public void setRoomId(String roomId) {
        if (presenter != null) {
            presenter.setRoomId(roomId);
        }
    }

    /**
     * Package-private so RoomJoinCallback can call it once the permission request ends; the
     * activity is passed through to the presenter.
     */
    final void enterRoomInternal(final Activity activity, final String roomId) {
        if (null != presenter) {
            RoomConfig config = new RoomConfig();
            config.setRoomId(roomId);
            config.setUserId(TIKChatApp.getInstance().getCurrentUserId());
            presenter.enterRoom(activity, config);
        }
    }
}
