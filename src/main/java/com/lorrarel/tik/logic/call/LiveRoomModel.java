package com.lorrarel.tik.logic.call;

/**
 * 占位接口, 直播房间参数的通用类型
 */
public interface LiveRoomModel {
}
