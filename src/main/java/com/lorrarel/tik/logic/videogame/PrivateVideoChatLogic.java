/*
 * Private one-to-one chat on channel "2", where each session is keyed by the peer's user id. The
 * load and list callbacks from the base are left empty. Message types 2 to 4 map to their own
 * resource types. A message counts as valid only when both sender and receiver have a non-empty id
 * other than "0". Selecting a session fetches the peer's user info if it is not cached, and
 * private video status messages go to the receiver callback.
 */
package com.lorrarel.tik.logic.videogame;

import java.util.ArrayList;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.model.ChatSession;

public class PrivateVideoChatLogic extends VideoGameChatLogic {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile PrivateVideoChatLogic instance = null;

    public static PrivateVideoChatLogic getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (PrivateVideoChatLogic.class) {
            if (instance == null) {
                instance = new PrivateVideoChatLogic();
            }
        }
        return instance;
    }

    private PrivateVideoChatLogic() {
        // Channel "2" makes VideoGameChatLogic look sessions up by user id and report unread
        // counts to ChatFriendMgr. No async type map is passed.
        super("2", null);
    }

    @Override
    public String sessionId(ChatSession chatSession) {
        // Because the id is the user id, openSession treats two sessions with the same user as the
        // same conversation.
        return chatSession.getUserId();
    }

    @Override
    protected void sendOverMessageChanged(String id, int intResUrl, UMessage pMsg) {
    }

    @Override
    protected void otherMessageRead(UMessage pMsg) {
    }

    @Override
    protected void newMessageList(String id, int count, UMessage pMsg) {
    }

    @Override
    protected void loadChatUnReadMessage(ArrayList<UMessage> arrayList, String id, boolean isOver) {
    }

    @Override
    protected void loadChatMessageCount(int count, String id, int readCount) {
    }

    @Override
    protected void loadChatMessage(int type, ArrayList<UMessage> arrayList, String id, boolean isOver) {
    }

    @Override
    protected int asyncGetMessageVideoThumbResType() {
        return 107;
    }

    @Override
    protected int asyncGetMessageResType(UMessage msg) {
        // Example: type 3 gives 203; any type other than 2, 3 or 4 uses the base mapping.
        switch (msg.getMsgType()) {
            case 2:
                return 103;
            case 3:
                return 203;
            case 4:
                return 303;
            default:
                return super.asyncGetMessageResType(msg);
        }
    }

    @Override
    protected void onSessionSelected(ChatSession chatSession) {
        // Refreshes only on a cache miss, so reopening a chat with a known user triggers no
        // refresh.
        if (LogicVGUserInfoMgr.getInstance().getUserInfo(chatSession.getUserId()) == null) {
            LogicVGUserInfoMgr.getInstance().refreshUserInfo(chatSession.getUserId());
        }
    }

    @Override
    protected void privateVideoStatus(String id, int status, UMessage msg) {
        // The id and status are not used; the message is delivered only when setReceiverCallback
        // has set a callback.
        if (this.receiverListener != null) {
            this.receiverListener.onReceived(msg);
        }
    }

    @Override
    protected void setMessageReceiver(UMessage msg) {
        ChatSession chatSession = this.currentSession;
        if (chatSession != null) {
            UMessage.User receiver = msg.getReceiver();
            // Fills the receiver from the open session only when it has no user id yet, so an
            // explicit receiver is kept.
            if (receiver.userId == null) {
                receiver.avatarId = chatSession.getPhotoId();
                receiver.nickname = chatSession.getName();
                receiver.userId = chatSession.getUserId() + "";
            }
        }
    }

    @Override
    protected boolean asyncIsMessageCorrect(UMessage msg) {
        // Example: a receiver id of "0" or a sender id of "" makes this false.
        return msg != null && msg.getReceiver() != null && msg.getSender() != null && msg.getReceiver().userId != null && msg.getReceiver().userId.length() != 0 && !"0".equals(msg.getReceiver().userId) && msg.getSender().userId != null && msg.getSender().userId.length() != 0 && !"0".equals(msg.getSender().userId);
    }
}
