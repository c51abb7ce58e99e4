package com.lorrarel.tik.logic.videogame;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.message.BaseMessageMgr;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.request.GiftMessage;
import com.lorrarel.tik.logic.request.TruthItem;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hall channel ("4"): the live signalling of a video game call. Outgoing, it sends the
 * game actions, switches and texts of the current game to the other party; incoming, it hands
 * call, accept, hang-up, rating, time and game-action notices (the truth or dare question picked,
 * "room", among them) to LogicVideoGameMgr. A hall
 * message names its kind in the extra parameter "type" and carries its payload as JSON in
 * "notice" (a CallNotice) or "data" (a GiftMessage), or the CallNotice's fields as extras.
 */
public class HallMessageMgr extends BaseMessageMgr {
    public static final String TYPE_CALL = "call";
    public static final String TYPE_ACCEPT = "accept";
    public static final String TYPE_HANGUP = "hangup";
    public static final String TYPE_RATED = "rated";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_ACTION = "action";
    public static final String TYPE_ROOM = "room";

    private static HallMessageMgr instance;
    private String gameId;

    private HallMessageMgr() {
        super(ChatSocketManager.CHANNEL_HALL, null);
    }

    public static synchronized HallMessageMgr getInstance() {
        if (instance == null) {
            instance = new HallMessageMgr();
        }
        return instance;
    }

    /**
     * The game the following actions belong to.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * acT is the kind of action: 1 play or bet (action and state carry the values), 2 stop.
     */
    public SendResult sendGameAction(int vgId, int action, int state, int gT, int acT, AnchorProfile user) {
        Map<String, Object> data = gameData(vgId, gT, acT, user);
        data.put("action", action);
        data.put("state", state);
        return sendToPeer(TYPE_ACTION, data);
    }

    public SendResult sendGameSwitch(int vgId, boolean value, int gT, int acT, AnchorProfile user) {
        Map<String, Object> data = gameData(vgId, gT, acT, user);
        data.put("value", value ? 1 : 0);
        return sendToPeer(TYPE_ACTION, data);
    }

    public SendResult sendGameText(int vgId, int action, String value, int gT, int acT, AnchorProfile user) {
        Map<String, Object> data = gameData(vgId, gT, acT, user);
        data.put("action", action);
        data.put("value", value);
        return sendToPeer(TYPE_ACTION, data);
    }

    /**
     * Sends the truth or dare question the user picked (its id and title) to the other party of
     * the call, as the choice (action 4) of the current game, which GiftMessage reads with the
     * question in vgQuestion.
     */
    public SendResult sendRoomMessage(String questionId, String title, AnchorProfile user) {
        GiftMessage game = LogicVideoGameMgr.getInstance().getVgData();
        Map<String, Object> data = gameData(game != null ? game.vgId : 0, game != null ? game.gT : GiftMessage.E_TruthGameType_Truth,
                GiftMessage.E_TruthGameActionType_ChooseQuestion, user);
        TruthItem question = new TruthItem();
        question.setId(questionId);
        question.setTitle(title);
        data.put("vgQuestion", question);
        return sendToPeer(TYPE_ROOM, data);
    }

    private Map<String, Object> gameData(int vgId, int gT, int acT, AnchorProfile user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vgid", vgId);
        data.put("gT", gT);
        data.put("acT", acT);
        data.put("gid", gameId);
        if (user != null) {
            data.put("fid", user.getUId());
            data.put("senderId", user.getUId());
        }
        return data;
    }

    /**
     * Sends to the other party of the current call (the host user of LogicVideoGameMgr).
     */
    private SendResult sendToPeer(String type, Map<String, Object> data) {
        AnchorProfile peer = LogicVideoGameMgr.getInstance().getHostUser();
        if (peer == null || peer.getUId() == null) {
            return SendResult.ERROR;
        }
        UMessage m = createMessage(ChatSocketManager.LISTTYPE_HALL_NORMAL, ChatSocketManager.MSGTYPE_GAME);
        m.getReceiver().userId = peer.getUId();
        m.getReceiver().nickname = peer.getNickName();
        m.getReceiver().avatarId = peer.getHeadImg();
        m.setOwnerId(gameId);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", type);
        extras.put("data", new Gson().toJson(data));
        m.setExtra_params_video_game(extras);
        return sendPrepared(m);
    }

    /**
     * Hands each received hall message to LogicVideoGameMgr by its kind.
     */
    @Override
    protected void newMessageReceived(int listType, List<UMessage> messages) {
        LogicVideoGameMgr mgr = LogicVideoGameMgr.getInstance();
        for (UMessage m : messages) {
            HashMap<String, String> extras = m.getExtra_params_video_game();
            String type = extras != null ? extras.get("type") : null;
            if (type == null) {
                continue;
            }
            LogicVideoGameMgr.CallNotice notice = null;
            if (extras.get("notice") != null) {
                notice = new Gson().fromJson(extras.get("notice"), LogicVideoGameMgr.CallNotice.class);
            } else {
                // The server sends the notice's fields (accept, timer, offset...) as plain extras.
                notice = new Gson().fromJson(new org.json.JSONObject(extras).toString(), LogicVideoGameMgr.CallNotice.class);
            }
            if (notice == null) {
                notice = new LogicVideoGameMgr.CallNotice();
            }
            switch (type) {
                case TYPE_CALL:
                    mgr.onCallNotice(m, notice);
                    break;
                case TYPE_ACCEPT:
                    mgr.onAcceptNotice(m, notice);
                    break;
                case TYPE_HANGUP:
                    mgr.onHangUpNotice(m, notice);
                    break;
                case TYPE_RATED:
                    mgr.onVgRated(m);
                    break;
                case TYPE_TIME:
                    mgr.syncGameTime(m);
                    break;
                case TYPE_ROOM:
                case TYPE_ACTION: {
                    GiftMessage data = extras.get("data") != null ? new Gson().fromJson(extras.get("data"), GiftMessage.class) : null;
                    mgr.onGameAction(data, m);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean asyncIsMessageCorrect(UMessage message) {
        // Every hall message needs a receiver, sent or received.
        return message != null && message.getReceiver() != null && message.getReceiver().userId != null;
    }

    @Override
    protected void loadChatMessage(int listType, ArrayList<UMessage> messages, String ownerId, boolean more) {
    }

    @Override
    protected void loadChatMessageCount(int listType, String ownerId, int count) {
    }

    @Override
    protected void loadChatUnReadMessage(ArrayList<UMessage> messages, String ownerId, boolean more) {
    }

    @Override
    protected void localMessageChanged(String ownerId, int listType, UMessage message) {
    }

    @Override
    protected void localMessageListChanged(String ownerId, int listType, UMessage message) {
    }

    @Override
    protected void newMessageList(String ownerId, int listType, UMessage message) {
    }

    @Override
    protected void newMessageNumberAdded(int listType, int number, UMessage message) {
    }

    @Override
    protected void otherMessageRead(UMessage message) {
    }

    @Override
    protected void privateVideoStatus(String ownerId, int listType, UMessage message) {
    }

    @Override
    protected void resUploadPercentChanged(int percent, String ownerId, String resId, UMessage message) {
    }

    @Override
    protected void sendOverMessageChanged(String ownerId, int listType, UMessage message) {
    }
}
