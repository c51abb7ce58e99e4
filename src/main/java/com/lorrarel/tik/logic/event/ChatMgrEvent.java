/*
 * Event object for chat-manager notifications. A numeric code says what happened, and the public
 * fields carry the payload for that case: a message list with a more-flag, a single message, a
 * count, a send status, an upload percent, a chat user, the other party's id, or a file type and
 * path. Each value from 1 through 16 is used exactly once by the constants below, so a new code
 * needs a value outside that range.
 */
package com.lorrarel.tik.logic.event;

import com.lorrarel.tik.logic.api.ChatUser;
import com.lorrarel.tik.logic.message.UMessage;

import java.util.List;

public class ChatMgrEvent extends EventBase {

    /** 加载所有发给我的消息 */
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_RECIVE_LIST = 9;

    /** 加载所有我发的消息 */
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_SEND_LIST = 8;

    /** 加载所有获取的消息 */
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_ALL_LIST = 10;

    // 发给我的消息数量
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_RECIVE_COUNT = 12;

    // 我发的消息数量
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_SEND_COUNT = 11;

    // 获取的所有消息数量
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_ALL_COUNT = 13;

    // 未读消息数量
    public static final int CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_UNREAD_COUNT = 14;

    public static final int CHAT_MESSAGE_TYPE_NEW_MESSAGE_NUMBER_ADD = 1; // 新消息数量新增

    public static final int CHAT_MESSAGE_TYPE_NEW_MESSAGE_RECEIVE = 2; // 收到新消息

    public static final int CHAT_MESSAGE_TYPE_NEW_MESSAGE_LIST = 3;// 新消息列表

    public static final int CHAT_MESSAGE_TYPE_LOCAL_MESSAGE_CHANGE = 4; // 改变本地消息

    public static final int CHAT_MESSAGE_TYPE_SEND_STATUS_CHANGED = 5; // 改变发送状态

    public static final int CHAT_MESSAGE_TYPE_UPLOAD_PERCENT_CHANGE = 6; // 上传进度修改

    public static final int CHAT_MESSAGE_TYPE_GETLOCAL_UNREAD_MESSAGES = 7; // 获取本地未读消息

    // 对方已读此条消息
    public static final int CHAT_MESSAGE_TYPE_OTHER_READED = 15;

    // 对方发送状态改变
    public static final int CHAT_MESSAGE_TYPE_OTHER_SEND_STATUS_CHANGED = 16;

    public List<UMessage> newMsgs;
    public boolean isMore;
    public int count;
    public UMessage newMsg;
    public int status;

    /**
     * Upload progress value for the upload-percent code; no range is enforced here.
     */
    public int percent;
    public ChatUser user;
    public String otherId;

    /**
     * Plain public code field, separate from EventBase's commandId.
     */
    public int type;

    public String fileType;
    public String path;

}
