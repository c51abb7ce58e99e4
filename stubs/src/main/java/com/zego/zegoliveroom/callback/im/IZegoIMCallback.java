// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.callback.im;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

/** Room users and messages. */
public interface IZegoIMCallback {
    void onUserUpdate(ZegoUserState[] users, int updateType);

    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messages);

    void onUpdateOnlineCount(String roomID, int onlineCount);

    void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messages);
}
