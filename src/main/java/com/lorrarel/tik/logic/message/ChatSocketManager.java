/*
 * Runs websocket heartbeat and reconnect-sync loops on a background looper. Message 63 sends a
 * heartbeat packet and re-posts itself every 30 seconds. Message 64 re-syncs the video game
 * notice, private video chat and hall managers every 3 seconds while the app is not visible.
 * connectWebsocket reaches initMessages through retryWebSocketConnect; initMessages syncs those
 * managers and starts the heartbeat, and isSendingRetryWebSocket limits this to once until release
 * clears it. The class also holds protocol, channel, list-type and state constants and maps
 * channels to storage table names.
 */
package com.lorrarel.tik.logic.message;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.base.HandlerThreadManager;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.ChatMessage;
import com.lorrarel.tik.logic.videogame.HallMessageMgr;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

public class ChatSocketManager extends AsyncMessageHandler {
    /**
     * Channel ids are strings; getStorageID maps only CHANNEL_NOTICE, CHANNEL_CHAT and
     * CHANNEL_VIDEO_GAME to a table name.
     */
    public static final String CHANNEL_NOTICE = "1";

    public static final String CHANNEL_CHAT = "2";
    public static final String CHANNEL_GROUPCHAT = "3";
    public static final String CHANNEL_HALL = "4";
    public static final String CHANNEL_CR = "5";
    public static final String CHANNEL_VIDEO_GAME = "7";
    public static final int PROTOCOL_TYPE_EXPAND_BASE = -100000;
    public static final int PROTOCOL_TYPE_SYNC = -10000;
    public static final int PROTOCOL_TYPE_PUSH = -10001;
    public static final int PROTOCOL_TYPE_ACTIVE = -10002;
    public static final int PROTOCOL_TYPE_PULL = -10003;
    public static final int PROTOCOL_TYPE_EDITSTATE = -10004;
    public static final int PROTOCOL_TYPE_MESSAGE = -10005;
    public static final int PROTOCOL_TYPE_GUEST_SYNC = -10006;
    public static final int PROTOCOL_TYPE_MSGCALLBACK = -10007;
    public static final int PROTOCOL_TYPE_RECALL = -10008;
    public static final int PROTOCOL_TYPE_DEACTIVE = -10009;
    /**
     * asyncSendHeartbeat tags its ChatMessage with this type.
     */
    public static final int PROTOCOL_TYPE_HEARTBEAT = -10010;
    public static final int PROTOCOL_TYPE_WSMSG = -10011;
    public static final int MSGTYPE_SYSTEM = 0;
    public static final int MSGTYPE_TEXT = 1;
    public static final int MSGTYPE_IMAGE = 2;
    public static final int MSGTYPE_AUDIO = 3;
    public static final int MSGTYPE_VIDEO = 4;
    public static final int MSGTYPE_MULTI = 5;
    public static final int MSGTYPE_DYNCEXP = 6;
    public static final int MSGTYPE_GIFT = 7;
    public static final int MSGTYPE_LOCATION = 8;
    public static final int MSGTYPE_ACTION = 9;
    public static final int MSGTYPE_GAME = 10;
    public static final int MSGTYPE_CALLCANCEL = 11;
    public static final int MSGTYPE_PRIVATEVIDEO = 12;
    public static final int MSGTYPE_SHOWACTION = 13;
    /**
     * Equals the number of MSGTYPE_ values above: 0 through 13 gives 14.
     */
    public static final int NUM_MSGTYPE = 14;
    public static final int MSGTYPE_CONTROLL_LOGIN = 0;
    public static final int MSGTYPE_CONTROLL_ACTIVE = 1;
    public static final int MSGTYPE_CONTROLL_DEACTIVE = 2;
    public static final int MSGTYPE_CONTROLL_SYNC = 3;
    public static final int MSGTYPE_CONTROLL_PULL = 4;
    public static final int MSGTYPE_CONTROLL_PUSH = 5;
    public static final int MSGTYPE_CONTROLL_EDITSTATE = 101;
    public static final int MSGTYPE_CONTROLL_LIGHTAPP = 102;
    public static final int MSGTYPE_CONTROLL_STATUSUPDATE = 106;
    public static final int MSGTYPE_CONTROLL_KICKOUT = 105;
    public static final int MSGTYPE_CONTROLL_CALLBACK_S2C = 6;
    public static final int MSGTYPE_CONTROLL_CALLBACK_C2S = 7;
    public static final int MSGTYPE_CONTROLL_EXIT = 8;
    public static final int MSGTYPE_CONTROLL_RECALL = 9;
    public static final int MSGTYPE_CONTROLL_FORWARD = 10;
    /**
     * asyncSendHeartbeat puts this value, 11, in the packet header type.
     */
    public static final int MSGTYPE_CONTROLL_HEARTBEAT = 11;
    public static final int MSGTYPE_CONTROLL_SYSCONFIG = 12;
    public static final int LISTTYPE_TOP = 1;
    public static final int LISTTYPE_MID = 2;
    public static final int LISTTYPE_CHAT = 3;
    public static final int LISTTYPE_BOT = 3;
    public static final int LISTTYPE_EXT1 = 4;
    public static final int LISTTYPE_EXT2 = 5;
    public static final int LISTTYPE_EXT3 = 6;
    public static final int LISTTYPE_EXT4 = 7;
    public static final int LISTTYPE_EXT5 = 8;
    public static final int LISTTYPE_EXT6 = 9;
    public static final int LISTTYPE_EXT7 = 10;
    public static final int LISTTYPE_EXT8 = 11;
    public static final int LISTTYPE_EXT9 = 101;
    public static final int LISTTYPE_EXT10 = 102;
    public static final int LISTTYPE_EXT50 = 50;
    public static final int LISTTYPE_HALL_TOP = 1;
    public static final int LISTTYPE_HALL_NORMAL = 3;
    public static final int LISTTYPE_CR_MASTER = 1;
    public static final int LISTTYPE_CR_SYSTEM = 2;
    public static final int LISTTYPE_CR_VIEWER = 3;
    public static final int LISTTYPE_CR_LIVE_VIEWER = 50;
    public static final int LISTTYPE_GROUPCHAT = 3;
    public static final int MSGTYPE_CONTROLL_MYCRNEWMSG = 107;
    public static final int MSGTYPE_CONTROLL_APPLY_FOR_GUEST_RECVED = 110;
    public static final int MSGTYPE_CONTROLL_FEED_UPDATED = 109;
    public static final int MSGTYPE_CONTROLL_LIVE_START = 111;
    public static final int MSGTYPE_CONTROLL_LIVE_STOP = 112;
    public static final int MSGTYPE_CONTROLL_LIVE_HANG = 113;
    public static final int MSGTYPE_CONTROLL_PRAISE = 108;
    public static final int MESSAGE_ACTION_TYPE_CREATE = 1;
    public static final int MESSAGE_ACTION_TYPE_INVITE = 2;
    public static final int MESSAGE_ACTION_TYPE_KICKOUT = 3;
    public static final int MESSAGE_ACTION_TYPE_EXIT = 4;
    public static final int MESSAGE_ACTION_TYPE_NAMECHANGE = 5;
    public static final int LISTTYPE_NOTICE_SYSTEM = 101;
    public static final int LISTTYPE_NOTICE_SYNC_TIME = 102;
    public static final int LISTTYPE_NOTICE_SYSTEM_MSG = 5;
    public static final int LISTTYPE_NOTICE_ME = 101;
    public static final int LISTTYPE_NOTICE_WITHME = 8;
    public static final int LISTTYPE_NOTICE_FOLLOWED = 105;
    public static final int LISTTYPE_NOTICE_GIFT = 104;
    public static final int LISTTYPE_NOTICE_NEW_PRAISE = 10;
    public static final int LISTTYPE_NOTICE_REWARD = 106;
    public static final int LISTTYPE_NOTICE_MOMENTS = 107;
    public static final int LISTTYPE_NOTICE_MISSCALL = 108;
    public static final int LISTTYPE_NOTICE_LIKE = 109;
    public static final int LISTTYPE_NOTICE_COMMENT = 110;
    public static final int LISTTYPE_NOTICE_LIVE = 9;
    public static final int LISTTYPE_NOTICE_OFFICIAL = 7;
    public static final int LISTTYPE_NOTICE_DYN = 6;
    public static final int LISTTYPE_NOTICE_DATACHANGE = -1;
    public static final int MSGSTATE_ASYN = 0;
    public static final int MSGSTATE_FAIL = 1;
    public static final int MSGSTATE_SUCC = 2;
    public static final int MSGSTATE_FORBIDDEN = 3;
    public static final int MSGSTATE_403 = 4;
    public static final int MSG_SEND_STATE_OK = 0;
    public static final int MSG_SEND_STATE_SENDED = 1;
    public static final int MSG_SEND_STATE_READED = 2;
    private static ChatSocketManager ourInstance = new ChatSocketManager();
    public static int reconnectInterval = 0;
    public static boolean isContiguous = false;
    private static ChatSocketManager single = new ChatSocketManager();
    private static boolean isCorehandleObsAdded = false;
    /**
     * Delay in milliseconds before the first forced-reconnect message and between its repeats.
     */
    private static final int  INTERVAL_WS_RETRY = 3000;
    /**
     * Set by retryWebSocketConnect before it calls initMessages and cleared only by release, so
     * repeated background retries run initMessages once per session; volatile so writes are seen
     * across threads.
     */
    public static volatile boolean isSendingRetryWebSocket = false;
    /**
     * Created on first use by getAsyncHandle; it queues the 63 and 64 messages.
     */
    Handler asyncHandle = null;
    /**
     * Milliseconds between heartbeats; the first heartbeat goes out at once, so with this value
     * sends happen at about 0 s, 30 s, 60 s and so on, plus handling time.
     */
    private long INTERVAL_HEARTBEART = 30000;

    /**
     * Each construction registers the new instance with HttpRequestManager under the key "0".
     */
    private ChatSocketManager() {
        HttpRequestManager.getInstance().setWsCoreHanlder("0", this);
    }

    public static ChatSocketManager getInstance() {
        return ourInstance;
    }


    /**
     * Schedules at most one pending forced-reconnect message. Nothing happens without a logged-in
     * user id (non-empty and not "0") and a saved device id, or when the app is visible or not
     * running. The hasMessages check stops a second loop from starting while one is queued.
     */
    public static synchronized void reconnectWebsocket() {
        ULog.logSimple("reconnectWebsocket start. ");
        if (StringUtils.isEmpty(TIKChatApp.getInstance().getCurrentUserId())
                || "0".equalsIgnoreCase(TIKChatApp.getInstance().getCurrentUserId())) {
            return;
        }
        String deviceID = TIKChatApp.getInstance().getSavedDeviceId();
        if (StringUtils.isEmpty(deviceID)) {
            return;
        }

        boolean isForgeround = TIKChatApp.isVisible();

        // 64: forced reconnect message
        if (!isForgeround && TIKChatApp.isRunning() && !getInstance().getAsyncHandle().hasMessages(64)){
            ULog.logSimple("reconnectWebsocket  retry msg Not Exsit. ");
            getInstance().getAsyncHandle().sendEmptyMessageDelayed(64, INTERVAL_WS_RETRY);
        }
    }

    /**
     * Checks only the user id here; the device id and visibility checks happen inside
     * retryWebSocketConnect, which is called only while the app is running.
     */
    public static synchronized void connectWebsocket() {
        if (StringUtils.isEmpty(TIKChatApp.getInstance().getCurrentUserId())
                || "0".equalsIgnoreCase(TIKChatApp.getInstance().getCurrentUserId())) {
            return;
        }

        if  (TIKChatApp.isRunning()) {
            retryWebSocketConnect();
        }
    }

    /**
     * Repeats the user and device id checks, then calls initMessages only when the app is in the
     * background and no retry has started since the last release. For example, two background
     * calls in a row give one initMessages.
     */
    private static  void retryWebSocketConnect() {
        if (StringUtils.isEmpty(TIKChatApp.getInstance().getCurrentUserId())
                || "0".equalsIgnoreCase(TIKChatApp.getInstance().getCurrentUserId())) {
            return;
        }
        String deviceID = TIKChatApp.getInstance().getSavedDeviceId();
        if (StringUtils.isEmpty(deviceID)) {
            return;
        }

        boolean isForgeround = TIKChatApp.isVisible();

        if (!isForgeround && TIKChatApp.isRunning() && !isSendingRetryWebSocket) {
            isSendingRetryWebSocket = true;
            ULog.logSimple("UhttpObs start reconnect ws.");
            getInstance().initMessages();
        }
    }

    /**
     * Builds the handler once on the shared "thread_common" looper, so messages 63 and 64 are
     * processed one at a time on that looper's thread and never on the main thread.
     */
    @Override
    protected Handler getAsyncHandle() {
        if (asyncHandle == null) {
            asyncHandle = new AsyncHandler(this, HandlerThreadManager.getLooper("thread_common"));
        }
        return asyncHandle;
    }

    /**
     * Returns the table name for a channel: ("1", any sid) gives "notice", ("7", "42") gives
     * "video_game42" and ("2", "42") gives "c42". Any other channel, including group chat, hall
     * and CR, gives null.
     */
    public static synchronized String getStorageID(String channel, String sid){
        String strTable = null;
        if (CHANNEL_NOTICE.equals(channel)){
            strTable = "notice";
        } else if(CHANNEL_VIDEO_GAME.equals(channel)){
            strTable = "video_game" + sid;
        } else if(CHANNEL_CHAT.equals(channel)){
            strTable = "c" + sid;
        }
        return strTable;
    }


    /**
     * Clears flags on the video game notice and private video chat managers before any sync call,
     * then syncs those two and the hall manager, and last starts the heartbeat, which does nothing
     * if one is already pending.
     */
    public void initMessages(){
        VideoGameNoticeMgr.getInstance().clearFlags();
        PrivateVideoChatLogic.getInstance().clearFlags();
        VideoGameNoticeMgr.getInstance().syncMessages();
        PrivateVideoChatLogic.getInstance().syncMessages();
        HallMessageMgr.getInstance().syncMessages();
        startHeartbeatLooper();
    }
    /**
     * Reports whether a message with this what is queued on the async handler.
     */
    protected boolean isAsyncMessageExsit(int what) {
        if (getAsyncHandle() != null){
            return getAsyncHandle().hasMessages(what);
        }
        return false;
    }

    // 63: heartbeat message
    public void startHeartbeatLooper(){
        if (!isAsyncMessageExsit(63)) {
            getAsyncHandle().sendEmptyMessage(63);
        }
    }

    /**
     * Removes the pending heartbeat; only the 63 case re-posts it, so with none queued the loop
     * stops.
     */
    public void stopHeartbeatLooper(){
        removeAsyncMessage(63);
    }

    @Override
    public void onMainThread(Message message) {

    }

    /**
     * Message 63 sends a heartbeat and re-posts itself after INTERVAL_HEARTBEART. Message 64
     * returns without re-posting once the app is visible, which ends the retry loop; otherwise it
     * re-syncs the three managers and re-posts itself after INTERVAL_WS_RETRY.
     */
    @Override
    public void onAsynThread(Message message) {
        switch(message.what){
            case 63:
                asyncSendHeartbeat();
                getAsyncHandle().sendEmptyMessageDelayed(63, INTERVAL_HEARTBEART);
                break;
            case  64:
                ULog.logSimple("onAsynThread MSG_ASYNC_FORCE_RECONNECT begin");
                if (TIKChatApp.isVisible()) {
                    ULog.logSimple("onAsynThread MSG_ASYNC_FORCE_RECONNECT websocket login ok, cancel reconnect.");
                    return;
                }
                ULog.logSimple("onAsynThread MSG_ASYNC_FORCE_RECONNECT. start sync.");
                VideoGameNoticeMgr.getInstance().syncMessages();
                PrivateVideoChatLogic.getInstance().syncMessages();
                HallMessageMgr.getInstance().syncMessages();
                getAsyncHandle().sendEmptyMessageDelayed(64, INTERVAL_WS_RETRY);
                break;

        }
    }

    /**
     * Builds a heartbeat Packet on channel 0 with an empty Meta and header type 11. It serializes
     * the packet with a plain Gson instance, wraps the JSON in a ChatMessage of type
     * PROTOCOL_TYPE_HEARTBEAT and hands it to HttpRequestManager.requestWSMessage.
     */
    private void asyncSendHeartbeat(){
        Packet packet = new Packet();
        packet.channel = 0;
        packet.header = new Packet.Header();
        packet.header.tag = 2;
        packet.header.type = 11;
        packet.meta = new Packet.Meta();
        ChatMessage chatMessage = new ChatMessage();
        packet.seq = ChatMessage.SEQ;
        chatMessage.setMessage(new Gson().toJson(packet));
        chatMessage.setType(PROTOCOL_TYPE_HEARTBEAT);
        HttpRequestManager.getInstance().requestWSMessage(chatMessage);
    }


    /**
     * Clears the retry flag so the next retryWebSocketConnect can run initMessages again, and
     * stops the heartbeat; queued forced-reconnect messages are left in place.
     */
    public void release(){
        isSendingRetryWebSocket = false;
        stopHeartbeatLooper();
    }

    /**
     * Removes every queued message with this what from the async handler.
     */
    public void removeAsyncMessage(int what){
        getAsyncHandle().removeMessages(what);
    }
}
