/*
 * Adapts the chat message manager's callback hooks into ChatMgrEvent objects posted on the default
 * EventBus, so UI code can subscribe to one event class instead of extending BaseMessageMgr. Each
 * hook builds a fresh event, fills only the fields that hook has, sets a numeric type for that
 * hook (or none), and posts it. When a message reports isSendMore, the local-change, send-over and
 * upload-progress hooks post one event per child message from getSendUMesssages instead of one for
 * the parent. Some hooks are empty, and the incoming chatType argument is not put on any event.
 */
package com.lorrarel.tik.logic;

import android.os.Message;
import android.util.SparseIntArray;

import com.lorrarel.tik.logic.api.ChatUser;
import com.lorrarel.tik.logic.event.ChatMgrEvent;
import com.lorrarel.tik.logic.message.BaseMessageMgr;
import com.lorrarel.tik.logic.message.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatMgrEventBridge extends BaseMessageMgr {
    /**
     * Protected, so instances come from subclasses or this package; both arguments go unchanged to
     * BaseMessageMgr.
     */
    protected ChatMgrEventBridge(String serverInfo, SparseIntArray codes) {
        super(serverInfo, codes);

    }

    /**
     * Type 16 carries the peer id and the state passed in; nothing else is filled.
     */
    @Override
    protected void editStatusChanged(String otherId, int state) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 16;
        chatMgrEvent.otherId = otherId;
        chatMgrEvent.status = state;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * No type is assigned, so subscribers see the ChatMgrEvent default for type and must tell this
     * event apart by its newMsgs, otherId and isMore fields; isMore passes the caller's flag
     * through unchanged.
     */
    @Override
    protected void loadChatMessage(int chatType, ArrayList<UMessage> newMsgs, String number, boolean more) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.newMsgs = newMsgs;
        chatMgrEvent.otherId = number;
        chatMgrEvent.isMore = more;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * Also posted without a type; only the peer id and count are set, so a count of 0 is still
     * posted.
     */
    @Override
    protected void loadChatMessageCount(int chatType, String number, int count) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.otherId = number;
        chatMgrEvent.count = count;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * Same fields as loadChatMessage, but tagged type 7 so these batches can be told apart from
     * the untyped loads.
     */
    @Override
    protected void loadChatUnReadMessage(ArrayList<UMessage> newMsgs, String number, boolean more) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 7;
        chatMgrEvent.newMsgs = newMsgs;
        chatMgrEvent.otherId = number;
        chatMgrEvent.isMore = more;
        EventBus.getDefault().post(chatMgrEvent);
    }

    @Override
    protected void localMessageChanged(String chatId, int chatType, UMessage message) {
        ChatMgrEvent chatMgrEvent;
        // For a multi-target message the parent itself is never posted, and a null or empty child
        // array posts nothing at all.
        if (message.isSendMore()) {
            if (message.getSendUMesssages() != null && message.getSendUMesssages().length > 0) {
                for (int i = 0; i < message.getSendUMesssages().length; i++) {
                    chatMgrEvent = new ChatMgrEvent();
                    chatMgrEvent.type = 4;
                    chatMgrEvent.newMsg = message.getSendUMesssages()[i];
                    EventBus.getDefault().post(chatMgrEvent);
                }
            }
        } else {
            chatMgrEvent = new ChatMgrEvent();
            chatMgrEvent.type = 4;
            chatMgrEvent.newMsg = message;
            EventBus.getDefault().post(chatMgrEvent);
        }
    }

    /**
     * No event is posted for this hook.
     */
    @Override
    protected void localMessageListChanged(String chatId, int chatType, UMessage msg) {

    }

    @Override
    protected void newMessageList(String chatId, int chatType, UMessage msg) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 3;
        chatMgrEvent.newMsg = msg;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * Type 1 carries only the message; the newMsgs count and chatType are dropped.
     */
    @Override
    protected void newMessageNumberAdded(int chatType, int newMsgs, UMessage message) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 1;
        chatMgrEvent.newMsg = message;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * The list object itself is stored on the event, so later changes to it by the caller are
     * visible to subscribers.
     */
    @Override
    protected void newMessageReceived(int chatType, List<UMessage> newMsgs) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 2;
        chatMgrEvent.newMsgs = newMsgs;
        EventBus.getDefault().post(chatMgrEvent);
    }

    /**
     * Type 15 wraps the message handed to this hook and nothing else.
     */
    @Override
    protected void otherMessageRead(UMessage newMsg) {
        ChatMgrEvent chatMgrEvent = new ChatMgrEvent();
        chatMgrEvent.type = 15;
        chatMgrEvent.newMsg = newMsg;
        EventBus.getDefault().post(chatMgrEvent);
    }

    @Override
    protected void privateVideoStatus(String chatId, int chatType, UMessage msg) {

    }

    /**
     * Type 6 events copy progress into percent, chatId into path and resupId into fileType; for
     * multi-target messages each child gets its own event whose user is built from that child's
     * receiver, e.g. three children at 40 percent yield three type 6 events with percent 40 and
     * three different users.
     */
    @Override
    protected void resUploadPercentChanged(int progress, String chatId, String resupId, UMessage message) {
        ChatMgrEvent chatMgrEvent;
        if (message.isSendMore()) {
            {
                if (message.getSendUMesssages() != null && message.getSendUMesssages().length > 0) {
                    for (int i = 0; i < message.getSendUMesssages().length; i++) {
                        chatMgrEvent = new ChatMgrEvent();
                        chatMgrEvent.type = 6;
                        chatMgrEvent.percent = progress;
                        chatMgrEvent.path = chatId;
                        chatMgrEvent.fileType = resupId;
                        chatMgrEvent.newMsg = message.getSendUMesssages()[i];
                        if (message != null) {
                            chatMgrEvent.user = ChatUser.umember2ClipChatUser(message.getSendUMesssages()[i].getReceiver());
                        }
                        EventBus.getDefault().post(chatMgrEvent);
                    }
                }
            }
        } else {
                chatMgrEvent = new ChatMgrEvent();
                chatMgrEvent.type = 6;
                chatMgrEvent.percent = progress;
                chatMgrEvent.path = chatId;
            chatMgrEvent.fileType = resupId;
                chatMgrEvent.newMsg = message;
                if (message != null) {
                    chatMgrEvent.user = ChatUser.umember2ClipChatUser(message.getReceiver());
                }
                EventBus.getDefault().post(chatMgrEvent);


        }
    }

    /**
     * Empty; this bridge does its work in the hooks, not through handler messages.
     */
    @Override
    public void onMainThread(Message msg) {

    }

    /**
     * Type 5, with the same fan-out rule as the local-change hook: one event per child for
     * multi-target messages, none if the child array is null or empty.
     */
    @Override
    protected void sendOverMessageChanged(String chatId, int chatType, UMessage newMsg) {
        ChatMgrEvent chatMgrEvent;
        if (newMsg.isSendMore()) {

            if (newMsg.getSendUMesssages() != null && newMsg.getSendUMesssages().length > 0) {
                for (int i = 0; i < newMsg.getSendUMesssages().length; i++) {
                    chatMgrEvent = new ChatMgrEvent();
                    chatMgrEvent.type = 5;
                    chatMgrEvent.newMsg = newMsg.getSendUMesssages()[i];
                    EventBus.getDefault().post(chatMgrEvent);
                }
            }
        } else {
            chatMgrEvent = new ChatMgrEvent();
            chatMgrEvent.type = 5;
            chatMgrEvent.newMsg = newMsg;
            EventBus.getDefault().post(chatMgrEvent);
        }
    }


    /**
     * Always reports false, whatever the message.
     */
    @Override
    protected boolean asyncIsMessageCorrect(UMessage msg) {
        return false;
    }

}
