/*
 * Chat logic on top of BaseMessageMgr that keeps one open ChatSession and its ChatCallback. It
 * passes message changes, thumbnails and upload progress to that callback, and for channel "2" it
 * reports unread counts to ChatFriendMgr. openSession stores a copy of the session, zeroes its
 * unread count, sets the base owner id and loads local messages, while clearSession undoes this
 * and stops audio. Subclasses supply sessionId, which every match against the open session goes
 * through, and onSessionSelected. All send and save calls pass type 3 to the base.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Looper;
import android.util.SparseIntArray;

import com.lorrarel.tik.R;
import com.lorrarel.tik.base.HandlerThreadManager;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.message.BaseMessageMgr;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

public abstract class VideoGameChatLogic extends BaseMessageMgr {

    public interface MessageReceiverCallback {
        void onReceived(UMessage message2);
    }

    public interface ChatCallback {
        void onMessageChanged(UMessage message2);

        void onThumbnailChanged(String str);

        void onUploadProgress(int i, UMessage message2, String str);
    }

    /**
     * Holds the object returned by ChatSession.copyOf in openSession, not the caller's object, and
     * is null when no session is open.
     */
    protected ChatSession currentSession;
    protected ChatCallback listener = null;
    protected MessageReceiverCallback receiverListener = null;

    protected VideoGameChatLogic(String channelId, SparseIntArray asyncTypeMap) {
        super(channelId, asyncTypeMap);
    }

    public abstract String sessionId(ChatSession chatSession);

    protected abstract void onSessionSelected(ChatSession chatSession);

    @Override
    protected void newMessageReceived(int type, List<UMessage> list) {
    }

    @Override
    protected void localMessageListChanged(String str, int type, UMessage message2) {
        // Only changes whose owner id equals the open session's id reach the listener, so updates
        // for other conversations are ignored here.
        if (this.currentSession != null && str != null && str.equals(sessionId(this.currentSession)) && this.listener != null) {
            this.listener.onMessageChanged(message2);
        }
    }

    @Override
    protected void localMessageChanged(String str, int type, UMessage message2) {
        if (str != null && str.length() > 0) {
            // Channel "2" looks the owner up by user id and other channels by group id; when
            // nothing is found the unread count used is 0.
            ChatSession findByUid = this.channelId.equals("2") ? ChatFriendMgr.getInstance().findByUid(str) : ChatFriendMgr.getInstance().findByGid(str);
            notifyOwner(str, findByUid != null ? findByUid.getUnreadNumber() : 0, message2, true);
            if (this.listener != null) {
                this.listener.onMessageChanged(message2);
            }
        }
    }

    @Override
    protected void newMessageNumberAdded(int type, int number, UMessage message2) {
        // Passes notify false, while localMessageChanged passes true for the same report.
        notifyOwner(message2.getOwnerId(), number, message2, false);
    }

    private void notifyOwner(String ownerId, int number, UMessage message2, boolean notify) {
        // Other channels report nothing to ChatFriendMgr.
        if (this.channelId.equals("2")) {
            // The count is sent as 0 for the conversation that is open. Example: 5 new messages
            // for owner "42" while session "42" is open are reported as 0, and for owner "7" as 5.
            ChatFriendMgr.getInstance().notifyMessage(ownerId, message2, (this.currentSession == null || !ownerId.equals(sessionId(this.currentSession))) ? number : 0, notify);
        }
    }

    @Override
    protected void setMessageReceiver(UMessage message2) {
        if (this.currentSession != null) {
            UMessage.User receiver = message2.getReceiver();
            if (receiver.userId == null) {
                receiver.avatarId = this.currentSession.getPhotoId();
                receiver.nickname = this.currentSession.getName();
                receiver.userId = this.currentSession.getUserId() + "";
            }
        }
    }

    @Override
    protected void showAnim(UMessage message2) {
        if (this.listener != null && message2 != null) {
            // Only message type 7 has an effect here: its thumbnail URL goes to the listener.
            switch (message2.getMsgType()) {
                case 7:
                    this.listener.onThumbnailChanged(message2.getThumbnailUrl());
                    return;
                default:
                    return;
            }
        }
    }

    public void setReceiverCallback(MessageReceiverCallback messageReceiverCallback) {
        this.receiverListener = messageReceiverCallback;
    }

    @Override
    public void release() {
        // Drops the session and listener first, then clears all messages.
        clearSession();
        clearAllMsg();
    }

    public void clearSession() {
        // Resets the cache count for type 3, detaches the listener so no further callbacks fire,
        // clears the owner id, removes pending async messages with code 7 and stops audio message
        // playback.
        resetCacheNumber(3);
        this.currentSession = null;
        this.listener = null;
        resetOwnerId();
        removeAsyncMessage(7);
        stopPlayAudioMessage();
    }

    @Override
    protected void resUploadPercentChanged(int percent, String logicId, String resId, UMessage message2) {
        if (this.listener != null) {
            this.listener.onUploadProgress(percent, message2, resId);
        }
    }

    public void openSession(ChatSession chatSession, ChatCallback chatCallback) {
        if (chatSession != null) {
            // The listener is replaced even when the session stays the same, so a new screen can
            // attach to an open chat without a reload.
            this.listener = chatCallback;
            // Example: opening user "42" twice reloads only the first time; the second call just
            // swaps the listener.
            if (this.currentSession == null || !sessionId(chatSession).equals(sessionId(this.currentSession))) {
                this.currentSession = ChatSession.copyOf(chatSession);
                // The copy is pushed to ChatFriendMgr before the unread counts of the caller's
                // object and the copy are set to 0.
                ChatFriendMgr.getInstance().pushFriendUpdate(this.currentSession);
                chatSession.setUnreadNumber(0);
                this.currentSession.setUnreadNumber(0);
                // The owner id is set before onSessionSelected runs and the local messages of type
                // 3 are loaded, without a send.
                setCurSessionOwnerId(sessionId(this.currentSession));
                onSessionSelected(this.currentSession);
                loadLocalMessages(3, false);
            }
        }
    }

    public void attachListener(ChatSession chatSession, ChatCallback chatCallback) {
        openSession(chatSession, chatCallback);
    }

    /**
     * Stores a system notice in the conversation with userId, without sending it.
     */
    public void sendSystemMessage(String message, String userId) {
        saveLocalMessage(userId, message);
    }

    /**
     * Stores a tip in the conversation with userId, without sending it.
     */
    public void sendTipMessage(String message, String userId) {
        saveLocalText(userId, message);
    }

    /**
     * The chat screen's forms of sendChatText, sendChatImage, sendChatVideo and sendAudio.
     */
    public SendResult sendTextMessage(String message, String translated, UMessage.Link[] links) {
        // The second argument reaches sendChatText, which drops it when it equals the message.
        return sendChatText(message, translated, links);
    }

    public SendResult sendImageMessage(String thumbPath, String imagePath, int width) {
        return sendChatImage(thumbPath, imagePath, width);
    }

    public SendResult sendVideoMessage(String thumbPath, String videoPath, int duration, boolean isPrivate, String description) {
        return sendChatVideo(thumbPath, videoPath, duration, isPrivate, description);
    }

    public SendResult sendAudioMessage(String resId) {
        return sendAudio(resId);
    }

    public void saveLocalMessage(String userId, String message) {
        // Differs from saveLocalText only in the last argument to addMessageToDB, 0 here and 3
        // there.
        addMessageToDB(3, 0, userId, null, null, null, message, null, null, 0, 0);
    }

    public void saveLocalText(String userId, String message) {
        addMessageToDB(3, 0, userId, null, null, null, message, null, null, 0, 3);
    }

    public SendResult sendChatText(String message, String userId, UMessage.Link[] links) {
        String str;
        // the second text is dropped when it only repeats the first
        if (userId != null && message.equals(userId)) {
            // Example: ("hi", "hi") sends null as the second text, and ("hi", "salut") keeps
            // "salut".
            str = null;
        } else {
            str = userId;
        }
        return sendTextMessage(3, message, str, links);
    }

    public SendResult sendChatImage(String message, String userId, int width) {
        return sendImageMessage(3, message, userId, width);
    }

    public SendResult sendChatVideo(String message, String userId, int duration, boolean canRecorder, String description) {
        // A missing or empty second path returns ERROR before anything is counted or sent.
        if (userId == null || userId.length() == 0) {
            return SendResult.ERROR;
        }
        if (canRecorder) {
            // The counter in AppPrefs is raised before the send, so it also counts sends that fail
            // later.
            AppPrefs.incrementSendMsgCount();
        }
        return sendVideoMessage(3, message, userId, duration, canRecorder, description);
    }

    public void saveCallNotice(AnchorProfile anchorProfile) {
        // Stored with type 3 and kind 11, with the system title string and the anchor's id,
        // nickname and head image.
        sendMessageToDB(3, 11, ResourceUtils.getStringById(R.string.message_title_system), null, null, null, anchorProfile.getUId(), anchorProfile.getNickName(), anchorProfile.getHeadImg(), null, 0);
    }

    public SendResult sendCancelNotice(AnchorProfile anchorProfile) {
        // Sent through the base cancel-call message with the anchor's id, nickname, head image and
        // the call-cancelled string.
        return super.sendCancelCallMsg(3, anchorProfile.getUId(), anchorProfile.getNickName(), anchorProfile.getHeadImg(), ResourceUtils.getStringById(R.string.call_cancelled));
    }

    @Override
    public String LogicAudioGetter_getNextAudioId(String resourceId) {
        // Gets the next audio message of type 3 after resourceId, which the base marks as read,
        // and returns its resource URL, or null if there is none.
        UMessage audioMsgAndMakeReaded = getAudioMsgAndMakeReaded(3, resourceId);
        if (audioMsgAndMakeReaded != null) {
            return audioMsgAndMakeReaded.getResUrl();
        }
        return null;
    }

    public SendResult sendAudio(String resId) {
        // An empty or null id returns ERROR without calling the base.
        if (resId == null || resId.length() == 0) {
            return SendResult.ERROR;
        }
        return sendAudioMessage(3, resId);
    }

    @Override
    public Looper getAsyncThreadLooper() {
        ULog.logSimple("getAsyncThreadLooper LogicThread.THREAD_CORE_MSG. ");
        // The looper and its AsyncMessageHandler are rebuilt together when the thread is missing or
        // terminated; otherwise both are reused.
        if (this.thread == null || this.thread.getState() == Thread.State.TERMINATED) {
            this.thread = HandlerThreadManager.getHandlerThread("core_msg");
            this.asyncHandler = new AsyncMessageHandler(this, this.thread.getLooper());
        }
        return this.thread.getLooper();
    }
}
