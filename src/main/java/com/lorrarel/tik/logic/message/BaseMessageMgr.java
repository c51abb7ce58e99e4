/*
 * Outgoing messages go from a send method through newOutgoing to submit, which checks
 * asyncIsMessageCorrect on the caller's thread and queues ASYNC_SEND. asyncSend then caches,
 * stores and shows the message, uploads its local files one at a time through upload and the
 * command-113 replies, and finally sendPacket sends it and records it in pendingSends. The
 * websocket reply to that request is matched back in onAsynThread and settles the send status;
 * every other reply or push goes to asyncHandlePacket, which handles control packets, drops
 * messages already stored and reports the rest. Threads exchange only Bundles: postAsync to the
 * async looper, postMain to the main looper, where handleMainThreadMessage calls the abstract
 * callbacks. Loading, deleting, lookups and audio chaining act on the conversation set by
 * setCurSessionOwnerId and do nothing or return null while none is set.
 */
package com.lorrarel.tik.logic.message;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.base.HandlerThreadManager;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.ChatMessage;
import com.lorrarel.tik.logic.api.ResultWrapper;
import com.lorrarel.tik.logic.api.UploadFileRequest;
import com.lorrarel.tik.logic.api.UploadFileResponse;
import com.lorrarel.tik.logic.api.WsResponse;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.SendResult;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Message engine of one websocket channel ("1" notices, "2" private chat, "4" hall, ...). It
 * keeps the messages of the open conversation in a MessageCache, stores them in the chat
 * database (one table per conversation, see ChatSocketManager.getStorageID), sends messages as
 * packets over the websocket (uploading images, audio and video first) and turns the packets the
 * server pushes into UMessage objects. Work runs on the async looper; results reach subclasses
 * through the callbacks below, always on the main thread.
 */
public abstract class BaseMessageMgr extends AsyncMessageHandler {
    /** Async work: load the open conversation from the database; arg1 list type, arg2 1 = more. */
    private static final int ASYNC_LOAD_LOCAL = 7;
    /** Async work: handle a websocket packet (reply or push) in "content". */
    private static final int ASYNC_PACKET = 8;
    /** Async work: store and send the message in "msg"; arg1 1 = send over the websocket. */
    private static final int ASYNC_SEND = 9;
    /** Async work: a file upload for the message in "msg" finished; "link" holds the URL. */
    private static final int ASYNC_UPLOADED = 10;

    /**
     * Codes for postMain; handleMainThreadMessage turns each into one or more of the abstract
     * callbacks.
     */
    private static final int MAIN_LOADED = 101;
    private static final int MAIN_LOCAL_CHANGED = 102;
    private static final int MAIN_LIST_CHANGED = 103;
    private static final int MAIN_SEND_OVER = 104;
    private static final int MAIN_RECEIVED = 105;
    private static final int MAIN_EDIT_STATE = 106;
    private static final int MAIN_READ = 107;
    private static final int MAIN_UPLOAD_PERCENT = 108;

    /** Messages loaded from the database per page. */
    private static final int PAGE_SIZE = 20;

    /**
     * A numeric id held as a string: packets carry it as Byte.parseByte(channelId), so it must be
     * a decimal within -128..127.
     */
    protected final String channelId;
    protected HandlerThread thread;
    protected Handler asyncHandler;
    private Handler mainHandler;
    private final MessageCache cache;
    private final Gson gson;
    /**
     * The open conversation; async work reads it when it runs, not when it was queued, so a change
     * in between applies to work already posted.
     */
    private String curSessionOwnerId;
    /**
     * Set by syncMessages; cleared by clearFlags or when a sync control packet arrives in
     * asyncHandlePacket.
     */
    private boolean syncing;
    /**
     * Sent messages awaiting their websocket reply, keyed by the request object itself; identity
     * keys match a reply only to that very request, never to an equal one. Every access holds the
     * map's lock.
     */
    private final Map<ChatMessage, UMessage> pendingSends = new IdentityHashMap<>();
    /**
     * The audio player and the message it plays; both are null when nothing plays.
     */
    private MediaPlayer audioPlayer;
    private UMessage playingAudio;

    protected BaseMessageMgr(String channelId, SparseIntArray listMaxNumbers) {
        this.channelId = channelId;
        // A null limit table becomes an empty one.
        this.cache = new MessageCache(listMaxNumbers != null ? listMaxNumbers : new SparseIntArray());
        // Only outgoing packets use this Gson, with MessageExtraSerializer for Packet.Meta;
        // incoming JSON is read with a plain Gson.
        this.gson = new GsonBuilder().registerTypeAdapter(Packet.Meta.class, new MessageExtraSerializer(this)).create();
        // Registers this manager as the channel's handler with HttpRequestManager.
        HttpRequestManager.getInstance().setWsCoreHanlder(channelId, this);
    }

    // ---- callbacks, called on the main thread ----

    protected abstract void loadChatMessage(int listType, ArrayList<UMessage> messages, String ownerId, boolean more);

    protected abstract void loadChatMessageCount(int listType, String ownerId, int count);

    /**
     * Called after a receive with the unread messages from others; more is false for every call
     * made here.
     */
    protected abstract void loadChatUnReadMessage(ArrayList<UMessage> messages, String ownerId, boolean more);

    protected abstract void localMessageChanged(String ownerId, int listType, UMessage message);

    protected abstract void localMessageListChanged(String ownerId, int listType, UMessage message);

    protected abstract void newMessageList(String ownerId, int listType, UMessage message);

    /**
     * Called once per received message, with number 1.
     */
    protected abstract void newMessageNumberAdded(int listType, int number, UMessage message);

    protected abstract void newMessageReceived(int listType, List<UMessage> messages);

    protected abstract void otherMessageRead(UMessage message);

    protected abstract void privateVideoStatus(String ownerId, int listType, UMessage message);

    /**
     * percent is 0, 50 or 100 here (see upload and asyncUploaded); resId is the local file path.
     */
    protected abstract void resUploadPercentChanged(int percent, String ownerId, String resId, UMessage message);

    /**
     * Called when a websocket reply or a failed upload settles a sent message's status.
     */
    protected abstract void sendOverMessageChanged(String ownerId, int listType, UMessage message);

    /**
     * Whether a message, sent or received, may be stored and shown.
     */
    protected abstract boolean asyncIsMessageCorrect(UMessage message);

    /**
     * The other side started or stopped typing; nothing happens unless a subclass shows it.
     */
    protected void editStatusChanged(String otherId, int state) {
    }

    /**
     * Fills the receiver of an outgoing message; the base keeps the one already set.
     */
    protected void setMessageReceiver(UMessage message) {
    }

    /**
     * A received message that plays an animation (gifts); the base shows none.
     */
    protected void showAnim(UMessage message) {
    }

    /**
     * FileStore type under which the resource of a message is kept locally.
     */
    protected int asyncGetMessageResType(UMessage message) {
        // Audio is stored under type 1, video under type 2, anything else under 0.
        switch (message.getMsgType()) {
            case ChatSocketManager.MSGTYPE_AUDIO:
                return 1;
            case ChatSocketManager.MSGTYPE_VIDEO:
                return 2;
            default:
                return 0;
        }
    }

    protected int asyncGetMessageVideoThumbResType() {
        return 0;
    }

    // ---- threads ----

    /**
     * The looper async work runs on; created on first use.
     */
    public Looper getAsyncThreadLooper() {
        // Also replaces a terminated thread; asyncHandler is rebuilt together with it, so the two
        // stay paired.
        if (this.thread == null || this.thread.getState() == Thread.State.TERMINATED) {
            this.thread = HandlerThreadManager.getHandlerThread("core_msg");
            this.asyncHandler = new AsyncThreadHandler(this, this.thread.getLooper());
        }
        return this.thread.getLooper();
    }

    private void postAsync(int what, int arg1, int arg2, Bundle data) {
        // Called for its side effect: it makes sure asyncHandler exists before use.
        getAsyncThreadLooper();
        Message msg = this.asyncHandler.obtainMessage(what, arg1, arg2);
        msg.setData(data);
        this.asyncHandler.sendMessage(msg);
    }

    private void postMain(int what, int arg1, int arg2, Bundle data) {
        // Built on the main looper whatever thread calls postMain, so the callbacks always run on
        // the main thread.
        if (this.mainHandler == null) {
            this.mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
        }
        Message msg = this.mainHandler.obtainMessage(what, arg1, arg2);
        msg.setData(data);
        this.mainHandler.sendMessage(msg);
    }

    private static Bundle bundleOf(String ownerId, UMessage message) {
        Bundle b = new Bundle();
        b.putString("owner", ownerId);
        b.putSerializable("msg", message);
        return b;
    }

    public void removeAsyncMessage(int what) {
        if (this.asyncHandler != null) {
            this.asyncHandler.removeMessages(what);
        }
    }

    /**
     * Websocket replies and pushes for this channel arrive here (command 36), as do file upload
     * replies (command 113); both are handed to the async looper.
     */
    @Override
    public void onAsynThread(Message message) {
        Bundle data = message.getData();
        if (data == null) {
            return;
        }
        // Command 113 is a file upload reply; the link is kept only for result 0 with a response,
        // and a null link makes asyncUploaded fail the message.
        if (message.what == 113) {
            UploadFileRequest req = (UploadFileRequest) data.getSerializable("req");
            UploadFileResponse resp = (UploadFileResponse) data.getSerializable("resp");
            if (req != null && req.getMsg() != null) {
                Bundle b = bundleOf(req.getMsg().getOwnerId(), req.getMsg());
                b.putString("link", data.getInt("result") == 0 && resp != null ? resp.getLink() : null);
                postAsync(ASYNC_UPLOADED, 0, 0, b);
            }
            return;
        }
        Object req = data.getSerializable("req");
        UMessage sent;
        synchronized (pendingSends) {
            // Removing the entry settles each request's message at most once; a request not found
            // here is handled as a push below.
            sent = req instanceof ChatMessage ? pendingSends.remove(req) : null;
        }
        if (sent != null) {
            // result 0 only says the server answered; the answer's own result tells whether it took the message
            int ret = data.getInt("result");
            Object answer = data.getSerializable("resp");
            if (ret == 0 && answer instanceof WsResponse && ((WsResponse) answer).getContent() != null) {
                ResultWrapper wrapper = new Gson().fromJson(((WsResponse) answer).getContent(), ResultWrapper.class);
                // A missing wrapper or result counts as accepted (0).
                ret = wrapper != null && wrapper.result != null ? wrapper.result.ret : 0;
            }
            // Example: ret 0 gives MSGSTATE_SUCC, 403 gives MSGSTATE_403, and any other value,
            // such as 500, gives MSGSTATE_FAIL.
            sent.setSendStatus(ret == 0 ? ChatSocketManager.MSGSTATE_SUCC : ret == 403 ? ChatSocketManager.MSGSTATE_403 : ChatSocketManager.MSGSTATE_FAIL);
            // the open conversation may hold a copy reloaded from the database meanwhile
            UMessage cached = findCached(sent.getUucid(), null);
            if (cached != null) {
                cached.setSendStatus(sent.getSendStatus());
            }
            // Updates the row asyncSend stored, found by uucid.
            saveToDb(sent);
            postMain(MAIN_SEND_OVER, sent.getListType(), 0, bundleOf(sent.getOwnerId(), sent));
            return;
        }
        // Pushes and replies to untracked requests, such as a sync, are parsed on the async
        // looper, not here.
        Object resp = data.getSerializable("resp");
        if (resp instanceof WsResponse && ((WsResponse) resp).getContent() != null) {
            Bundle b = new Bundle();
            b.putString("content", ((WsResponse) resp).getContent());
            postAsync(ASYNC_PACKET, 0, 0, b);
        }
    }

    public void handleAsyncThreadMessage(int what, int arg1, int arg2, Bundle data) {
        switch (what) {
            case ASYNC_LOAD_LOCAL:
                // arg2 1 is a "more" load; any other value reloads the newest page.
                asyncLoadLocal(arg1, arg2 == 1);
                break;
            case ASYNC_PACKET:
                asyncHandlePacket(data.getString("content"));
                break;
            case ASYNC_SEND:
                asyncSend((UMessage) data.getSerializable("msg"), arg1 == 1);
                break;
            case ASYNC_UPLOADED:
                asyncUploaded((UMessage) data.getSerializable("msg"), data.getString("link"));
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public void handleMainThreadMessage(int what, int arg1, int arg2, Bundle data) {
        // Every postMain call passes a Bundle, so owner and msg are read up front for every case.
        String owner = data != null ? data.getString("owner") : null;
        UMessage msg = data != null ? (UMessage) data.getSerializable("msg") : null;
        switch (what) {
            case MAIN_LOADED: {
                ArrayList<UMessage> list = (ArrayList<UMessage>) data.getSerializable("list");
                loadChatMessage(arg1, list, owner, arg2 == 1);
                // The count given is the size of this page, or 0 for a missing list, not the size
                // of the whole conversation.
                loadChatMessageCount(arg1, owner, list != null ? list.size() : 0);
                // an empty page changes nothing: the chat list asks for a load whenever it is empty
                if (list != null && !list.isEmpty()) {
                    localMessageListChanged(owner, arg1, null);
                }
                break;
            }
            case MAIN_LOCAL_CHANGED:
                localMessageChanged(owner, arg1, msg);
                break;
            case MAIN_LIST_CHANGED:
                localMessageListChanged(owner, arg1, msg);
                break;
            case MAIN_SEND_OVER:
                sendOverMessageChanged(owner, arg1, msg);
                break;
            case MAIN_RECEIVED: {
                ArrayList<UMessage> list = (ArrayList<UMessage>) data.getSerializable("list");
                if (list == null || list.isEmpty()) {
                    break;
                }
                newMessageReceived(arg1, list);
                // For each message, in order: counters, conversation list, the conversation's own
                // list, then the private-video and gift hooks.
                for (UMessage m : list) {
                    newMessageNumberAdded(m.getListType(), 1, m);
                    newMessageList(m.getOwnerId(), m.getListType(), m);
                    // the conversation's list gained the message (shown when that conversation is open)
                    localMessageListChanged(m.getOwnerId(), m.getListType(), m);
                    if (m.getMsgType() == ChatSocketManager.MSGTYPE_PRIVATEVIDEO) {
                        privateVideoStatus(m.getOwnerId(), m.getListType(), m);
                    }
                    if (m.getMsgType() == ChatSocketManager.MSGTYPE_GIFT) {
                        showAnim(m);
                    }
                }
                // Only unread messages from others go to loadChatUnReadMessage, all under the
                // owner id of the last received message.
                ArrayList<UMessage> unread = new ArrayList<>();
                for (UMessage m : list) {
                    if (!m.isReaded() && !m.isMySendedMessage()) {
                        unread.add(m);
                    }
                }
                if (!unread.isEmpty()) {
                    loadChatUnReadMessage(unread, list.get(list.size() - 1).getOwnerId(), false);
                }
                break;
            }
            case MAIN_EDIT_STATE:
                editStatusChanged(owner, arg1);
                break;
            case MAIN_READ:
                otherMessageRead(msg);
                break;
            case MAIN_UPLOAD_PERCENT:
                resUploadPercentChanged(arg1, owner, data.getString("res"), msg);
                break;
            default:
                break;
        }
    }

    // ---- conversation state ----

    protected void setCurSessionOwnerId(String ownerId) {
        // Must be set before loadLocalMessages, clear, deleteCache or the audio lookups, which do
        // nothing without it.
        this.curSessionOwnerId = ownerId;
    }

    protected void resetOwnerId() {
        this.curSessionOwnerId = null;
    }

    /**
     * Trims the cached list of the open conversation back to its limit.
     */
    protected void resetCacheNumber(int listType) {
        if (this.curSessionOwnerId != null) {
            this.cache.resetToLimitNumber(this.curSessionOwnerId, listType);
        }
    }

    protected void clearAllMsg() {
        this.cache.clearAllMsg();
    }

    /**
     * Stops audio and forgets the open conversation and every cached message.
     */
    public void release() {
        stopPlayAudioMessage();
        resetOwnerId();
        clearAllMsg();
    }

    /**
     * Clears the sync state, so the next syncMessages asks again.
     */
    public void clearFlags() {
        this.syncing = false;
    }

    /**
     * Asks the server for the messages of this channel that arrived while the socket was closed;
     * they come back as a packet like any push. At most one request is outstanding until
     * clearFlags.
     */
    public void syncMessages() {
        if (this.syncing) {
            return;
        }
        String uid = TIKChatApp.getInstance().getCurrentUserId();
        // With no user, or the user id "0", nothing is sent and syncing stays false.
        if (StringUtils.isEmpty(uid) || "0".equals(uid)) {
            return;
        }
        this.syncing = true;
        Packet packet = new Packet();
        packet.channel = Byte.parseByte(this.channelId);
        packet.header = new Packet.Header();
        // Tag 2 marks a control packet; asyncHandlePacket reads tag 2 the same way.
        packet.header.tag = 2;
        packet.header.type = ChatSocketManager.MSGTYPE_CONTROLL_SYNC;
        packet.meta = new Packet.Meta();
        // No message is passed, so the reply is not tracked in pendingSends and reaches
        // asyncHandlePacket like a push.
        sendPacket(packet, ChatSocketManager.PROTOCOL_TYPE_SYNC, null);
    }

    private String storageId(String ownerId) {
        return ChatSocketManager.getStorageID(this.channelId, ownerId);
    }

    private void saveToDb(UMessage message) {
        String table = storageId(message.getOwnerId());
        // No table for the owner means the message is not stored at all.
        if (table == null) {
            return;
        }
        try {
            // Updates when the uucid is already in the table, otherwise inserts, so saving the
            // same message twice keeps one row.
            if (isStored(table, message.getUucid())) {
                MessageStore.getSingleton().update(table, message.getUucid(), message);
            } else {
                MessageStore.getSingleton().addMessages(table, new UMessage[]{message});
            }
        } catch (Exception e) {
            // Store failures are only logged; the cache and the callbacks go on as if the message
            // were stored.
            ULog.logError(e);
        }
    }

    /**
     * Whether the table holds a message with this id; false also when the table does not exist
     * yet.
     */
    private static boolean isStored(String table, String uucid) {
        try {
            return MessageStore.getSingleton().queryWithUUCID(table, uucid) != null;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- loading ----

    /**
     * Loads the open conversation from the database: the newest page, or with more the page
     * before the oldest cached message.
     */
    public void loadLocalMessages(int listType, boolean more) {
        // Queued; the conversation open when the work runs is the one loaded.
        postAsync(ASYNC_LOAD_LOCAL, listType, more ? 1 : 0, null);
    }

    private void asyncLoadLocal(int listType, boolean more) {
        // With no open conversation the load is dropped and no callback fires.
        String owner = this.curSessionOwnerId;
        if (owner == null) {
            return;
        }
        ArrayList<UMessage> page = new ArrayList<>();
        String table = storageId(owner);
        List<UMessage> cached = this.cache.getMessages(owner, listType);
        if (table != null) {
            // Pages are read newest first, skipping the messages already cached; getHistorys
            // hands them back oldest first.
            int offset = more && cached != null ? cached.size() : 0;
            // Example: with 40 messages cached, a more load reads rows 40 to 59 counted from the
            // newest; a fresh load reads rows 0 to 19.
            try {
                MessageStore.getSingleton().getHistorys(table, listType, offset, PAGE_SIZE, page, "desc");
            } catch (Exception e) {
                // A failed read leaves the page empty.
                ULog.logError(e);
            }
        }
        if (!more) {
            // A fresh load replaces the cached list; a more load keeps it and adds the older page.
            this.cache.clear(owner, listType);
        }
        // the open conversation always has a list, so messages sent or received later join it
        this.cache.makeEmptyListIfNotExsit(owner, listType);
        this.cache.addMessages(owner, listType, page, true, true, true);
        Bundle b = bundleOf(owner, null);
        b.putSerializable("list", page);
        // arg2 repeats the more flag for loadChatMessage.
        postMain(MAIN_LOADED, listType, more ? 1 : 0, b);
    }

    /**
     * The cached messages of the open conversation, oldest first; null when none is open.
     */
    public List<UMessage> getLocalHistoryMessages(int listType) {
        if (this.curSessionOwnerId == null) {
            return null;
        }
        return this.cache.getMessages(this.curSessionOwnerId, listType);
    }

    /**
     * Deletes the whole open conversation, cached and stored.
     */
    public void clear(int listType) {
        // Runs on the calling thread, unlike loading: the database delete is done before this
        // returns.
        String owner = this.curSessionOwnerId;
        if (owner == null) {
            return;
        }
        this.cache.clear(owner, listType);
        String table = storageId(owner);
        if (table != null) {
            MessageStore.getSingleton().deleteMessagesInList(table, listType);
        }
        postMain(MAIN_LIST_CHANGED, listType, 0, bundleOf(owner, null));
    }

    /**
     * Deletes one message of the open conversation, cached and stored.
     */
    public void deleteCache(int listType, UMessage message) {
        // Also runs on the calling thread; the stored row is deleted by uucid.
        String owner = this.curSessionOwnerId;
        if (owner == null || message == null) {
            return;
        }
        this.cache.delete(owner, listType, message);
        String table = storageId(owner);
        if (table != null) {
            MessageStore.getSingleton().deleteSingleMessage(table, message.getUucid());
        }
        postMain(MAIN_LIST_CHANGED, listType, 0, bundleOf(owner, message));
    }

    /**
     * Searches only the chat list (LISTTYPE_CHAT) of the open conversation, in cache order, and
     * returns the first message matching either the uucid or the video URL; a null argument
     * matches nothing.
     */
    private UMessage findCached(String uucid, String videoUrl) {
        if (this.curSessionOwnerId == null) {
            return null;
        }
        List<UMessage> list = this.cache.getMessages(this.curSessionOwnerId, ChatSocketManager.LISTTYPE_CHAT);
        if (list == null) {
            return null;
        }
        for (UMessage m : list) {
            if (uucid != null && uucid.equals(m.getUucid())) {
                return m;
            }
            if (videoUrl != null && m.getMedia() != null && videoUrl.equals(m.getMedia().videoUrl)) {
                return m;
            }
        }
        return null;
    }

    public UMessage getMessageByVideoUrl(String videoUrl) {
        return StringUtils.isEmpty(videoUrl) ? null : findCached(null, videoUrl);
    }

    /**
     * Marks the private video of a message as saved by the user.
     */
    public void updateMessageSave(String videoUrl) {
        // Only a cached message of the open chat list can be marked.
        UMessage m = getMessageByVideoUrl(videoUrl);
        if (m != null) {
            m.setHasSavedPrivateVideo(true);
            saveToDb(m);
            postMain(MAIN_LOCAL_CHANGED, m.getListType(), 0, bundleOf(m.getOwnerId(), m));
        }
    }

    /**
     * Marks the private video of a message as bought.
     */
    public void setPrivateVideoBuy(UMessage message) {
        if (message == null) {
            return;
        }
        UMessage m = findCached(message.getUucid(), null);
        // A message not in the cache is updated itself, so the change is still stored and
        // reported.
        if (m == null) {
            m = message;
        }
        m.setHasBuyPrivateVideo(true);
        saveToDb(m);
        postMain(MAIN_LOCAL_CHANGED, m.getListType(), 0, bundleOf(m.getOwnerId(), m));
    }

    // ---- audio ----

    /**
     * Plays the audio of a message and marks it read; when it ends, the next unread audio
     * message of the conversation plays.
     */
    public void startPlayAudioMessage(UMessage message) {
        // Stopping first keeps one audio message playing at a time.
        stopPlayAudioMessage();
        if (message == null || message.getResUrl() == null) {
            return;
        }
        // Marked read before playback, so it stays read even when playing fails.
        markRead(message);
        this.playingAudio = message;
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(message.getResUrl());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Taken before stopPlayAudioMessage clears it; the chain then moves to the
                    // next unread audio received after it, in the same list type.
                    UMessage done = playingAudio;
                    stopPlayAudioMessage();
                    if (done != null) {
                        UMessage next = getAudioMsgAndMakeReaded(done.getListType(), done.getUucid());
                        if (next != null) {
                            startPlayAudioMessage(next);
                        }
                    }
                }
            });
            // prepare is synchronous, so the calling thread waits until the source is ready.
            player.prepare();
            player.start();
            this.audioPlayer = player;
        } catch (Exception e) {
            if (player != null) {
                player.release();
            }
            // On failure nothing is kept: audioPlayer was never set and the player made so far is
            // released.
            this.playingAudio = null;
            ULog.logError(e);
        }
    }

    public void stopPlayAudioMessage() {
        if (this.audioPlayer != null) {
            try {
                // stop can throw in some player states; release runs regardless.
                this.audioPlayer.stop();
            } catch (Exception e) {
            }
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
        this.playingAudio = null;
    }

    /**
     * The first unread audio message received after the message with the given id, marked read;
     * null when there is none.
     */
    protected UMessage getAudioMsgAndMakeReaded(int listType, String resourceId) {
        if (this.curSessionOwnerId == null) {
            return null;
        }
        List<UMessage> list = this.cache.getMessages(this.curSessionOwnerId, listType);
        if (list == null) {
            return null;
        }
        // A null id searches from the start; otherwise messages up to and including the one whose
        // uucid or resource URL matches are skipped. Example: for A (audio, id a), B (text), C
        // (unread audio from the other side) and id a, A sets after, B is passed over and C is
        // marked read and returned. An id not in the list gives null.
        boolean after = resourceId == null;
        for (UMessage m : list) {
            if (!after) {
                after = resourceId.equals(m.getUucid()) || resourceId.equals(m.getResUrl());
                continue;
            }
            if (m.getMsgType() == ChatSocketManager.MSGTYPE_AUDIO && !m.isReaded() && !m.isMySendedMessage()) {
                markRead(m);
                return m;
            }
        }
        return null;
    }

    /**
     * The URL of the next audio message to play after resourceId, marked read; null at the end.
     */
    public String LogicAudioGetter_getNextAudioId(String resourceId) {
        // Only the chat list of the open conversation is searched.
        UMessage m = getAudioMsgAndMakeReaded(ChatSocketManager.LISTTYPE_CHAT, resourceId);
        return m != null ? m.getResUrl() : null;
    }

    private void markRead(UMessage message) {
        // Only a change of state saves and reports, so repeated calls do nothing.
        if (!message.isReaded()) {
            message.setReaded(true);
            saveToDb(message);
            postMain(MAIN_LOCAL_CHANGED, message.getListType(), 0, bundleOf(message.getOwnerId(), message));
        }
    }

    // ---- sending ----

    private UMessage newOutgoing(int listType, int msgType) {
        UMessage m = new UMessage();
        // The id by which stored rows, read receipts and cached copies are looked up.
        m.setUucid(UUID.randomUUID().toString());
        m.setChannelId(this.channelId);
        m.setListType(listType);
        m.setMsgType(msgType);
        // Milliseconds as a string; sendMessagePacket parses it back into the packet timeline.
        m.setMsgTime("" + System.currentTimeMillis());
        // Own messages start read, so they never count as unread.
        m.setReaded(true);
        // Stays MSGSTATE_ASYN until a reply, an upload failure or a local-only submit settles it.
        m.setSendStatus(ChatSocketManager.MSGSTATE_ASYN);
        UMessage.User sender = new UMessage.User();
        sender.userId = TIKChatApp.getInstance().getCurrentUserId();
        AnchorProfile me = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (me != null) {
            sender.nickname = me.getNickName();
            sender.avatarId = me.getHeadImg();
            sender.gender = me.getGender();
            sender.vipStatus = me.getVipStatus();
        }
        m.setSender(sender);
        // A blank receiver is set before the hook, so setMessageReceiver can fill in its fields.
        m.setReceiver(new UMessage.User());
        setMessageReceiver(m);
        // The open conversation owns the message; without one, the receiver id setMessageReceiver
        // filled in, which may be null.
        m.setOwnerId(this.curSessionOwnerId != null ? this.curSessionOwnerId : m.getReceiver().userId);
        return m;
    }

    private static UMessage.Media textMedia(String text, String transText, UMessage.Link[] links) {
        UMessage.Media media = new UMessage.Media();
        media.text = new UMessage.Text();
        media.text.value = text;
        media.text.transText = transText;
        media.text.links = links;
        return media;
    }

    /**
     * Stores the message, shows it and sends it (send false keeps it local). Media with a local
     * file are uploaded first.
     */
    private SendResult submit(UMessage m, boolean send) {
        // Checked on the caller's thread; SUCCESS only means the message was queued, and the
        // outcome comes later through sendOverMessageChanged.
        if (!asyncIsMessageCorrect(m)) {
            return SendResult.ERROR;
        }
        Bundle b = bundleOf(m.getOwnerId(), m);
        postAsync(ASYNC_SEND, send ? 1 : 0, 0, b);
        return SendResult.SUCCESS;
    }

    private void asyncSend(UMessage m, boolean send) {
        if (m == null) {
            return;
        }
        if (!send) {
            // Local-only messages are final at once.
            m.setSendStatus(ChatSocketManager.MSGSTATE_SUCC);
        }
        // Cached, stored and shown before any upload or network send, so the message appears
        // immediately with its pending status.
        this.cache.addSingleMessage(m.getOwnerId(), m.getListType(), m, false, true, false);
        saveToDb(m);
        postMain(MAIN_LOCAL_CHANGED, m.getListType(), 0, bundleOf(m.getOwnerId(), m));
        if (!send) {
            return;
        }
        String localFile = nextLocalFile(m);
        if (localFile != null) {
            upload(m, localFile);
        } else {
            sendMessagePacket(m);
        }
    }

    /**
     * The next local file of the message still to upload: the thumbnail first, then the image,
     * audio or video itself.
     */
    private static String nextLocalFile(UMessage m) {
        UMessage.Media media = m.getMedia();
        if (media == null) {
            return null;
        }
        // A file is still to upload while its local path is set and its remote URL is null.
        // Example: an image with a thumbnail yields the thumbnail path, then the image path, then
        // null once both URLs are set.
        if (media.localThumbnailUrl != null && media.thumbnailUrl == null) {
            return media.localThumbnailUrl;
        }
        if (media.localImgUrl != null && media.imgUrl == null) {
            return media.localImgUrl;
        }
        if (media.localAudioUrl != null && media.audioUrl == null) {
            return media.localAudioUrl;
        }
        if (media.localVideoUrl != null && media.videoUrl == null) {
            return media.localVideoUrl;
        }
        return null;
    }

    private void upload(UMessage m, String path) {
        UploadFileRequest req = new UploadFileRequest();
        UMessage.Media media = m.getMedia();
        // Format 4 for the audio file, 3 for the video file, 2 for any other .png path and 1 for
        // everything else, including thumbnails that are not .png.
        byte format = 1;
        if (path.equals(media.localAudioUrl)) {
            format = 4;
        } else if (path.equals(media.localVideoUrl)) {
            format = 3;
        } else if (path.toLowerCase().endsWith(".png")) {
            format = 2;
        }
        req.setFormat(format);
        req.addParams("file", new File(path));
        req.setMsg(m);
        // The reply comes back through onAsynThread as command 113.
        HttpRequestManager.getInstance().request(req, this);
        Bundle b = bundleOf(m.getOwnerId(), m);
        b.putString("res", path);
        // Reports 0 percent as each file starts.
        postMain(MAIN_UPLOAD_PERCENT, 0, 0, b);
    }

    private void asyncUploaded(UMessage m, String link) {
        if (m == null) {
            return;
        }
        UMessage.Media media = m.getMedia();
        // Which file just finished is worked out again from the message: the first local file in
        // nextLocalFile order whose URL is still null.
        String path = nextLocalFile(m);
        // A failed upload, or nothing left to upload, fails the whole message, stores it and ends
        // the send.
        if (link == null || media == null || path == null) {
            m.setSendStatus(ChatSocketManager.MSGSTATE_FAIL);
            saveToDb(m);
            postMain(MAIN_SEND_OVER, m.getListType(), 0, bundleOf(m.getOwnerId(), m));
            return;
        }
        if (path.equals(media.localThumbnailUrl) && media.thumbnailUrl == null) {
            media.thumbnailUrl = link;
        } else if (path.equals(media.localImgUrl)) {
            media.imgUrl = link;
        } else if (path.equals(media.localAudioUrl)) {
            media.audioUrl = link;
        } else {
            // The last branch covers the video file.
            media.videoUrl = link;
        }
        String next = nextLocalFile(m);
        Bundle b = bundleOf(m.getOwnerId(), m);
        b.putString("res", path);
        // Reports 50 after a file when another remains and 100 after the last; with two files the
        // sequence is 0, 50, 0, 100, since the next upload posts 0 again.
        postMain(MAIN_UPLOAD_PERCENT, next == null ? 100 : 50, 0, b);
        if (next != null) {
            upload(m, next);
        } else {
            // The uploaded URLs are stored before sending, so a reload sees them even if the send
            // then fails.
            saveToDb(m);
            sendMessagePacket(m);
        }
    }

    private void sendMessagePacket(UMessage m) {
        Packet packet = new Packet();
        packet.channel = Byte.parseByte(this.channelId);
        packet.header = new Packet.Header();
        // Tag 0 is an ordinary message packet, unlike the tag 2 control packets.
        packet.header.tag = 0;
        packet.header.type = (short) m.getMsgType();
        packet.meta = new Packet.Meta();
        Packet.ChatMessage body = new Packet.ChatMessage();
        body.uucid = m.getUucid();
        body.type = (byte) m.getMsgType();
        try {
            body.timeline = Long.parseLong(m.getMsgTime());
        } catch (Exception e) {
            // An unparsable msgTime falls back to the current time.
            body.timeline = System.currentTimeMillis();
        }
        body.sender = Packet.Member.createFromUMember(m.getSender());
        body.receiver = Packet.Member.createFromUMember(m.getReceiver());
        UMessage.Media[] medias = m.getMedias();
        if (medias != null) {
            body.medias = new Packet.Media[medias.length];
            for (int i = 0; i < medias.length; i++) {
                body.medias[i] = Packet.Media.createFromUMedia(medias[i]);
            }
        }
        if (m.getExtra_params_video_game() != null) {
            for (Map.Entry<String, String> e : m.getExtra_params_video_game().entrySet()) {
                body.addExtraParam(e.getKey(), e.getValue());
            }
        }
        packet.body = new Packet.MessageList();
        packet.body.size = 1;
        // One message per packet.
        packet.body.contents = new Packet.ChatMessage[]{body};
        // Passing the message makes sendPacket track it for the reply.
        sendPacket(packet, ChatSocketManager.PROTOCOL_TYPE_MESSAGE, m);
    }

    private void sendPacket(Packet packet, int protocolType, UMessage message) {
        ChatMessage req = new ChatMessage();
        req.setChannelId(this.channelId);
        packet.seq = ChatMessage.SEQ;
        // Serialized with the Gson built in the constructor.
        req.setMessage(this.gson.toJson(packet));
        req.setType(protocolType);
        if (message != null) {
            // Recorded before the request goes out, so a reply cannot arrive before its entry
            // exists.
            synchronized (pendingSends) {
                pendingSends.put(req, message);
            }
        }
        HttpRequestManager.getInstance().requestWSMessage(req);
    }

    /**
     * A new outgoing message of the given type from the current user, for subclasses that fill
     * it themselves and send it with sendPrepared.
     */
    protected UMessage createMessage(int listType, int msgType) {
        return newOutgoing(listType, msgType);
    }

    protected SendResult sendPrepared(UMessage message) {
        return submit(message, true);
    }

    public SendResult sendTextMessage(int listType, String text, String transText, UMessage.Link[] links) {
        if (StringUtils.isEmpty(text)) {
            return SendResult.ERROR;
        }
        UMessage m = newOutgoing(listType, ChatSocketManager.MSGTYPE_TEXT);
        m.setMedias(new UMessage.Media[]{textMedia(text, transText, links)});
        return submit(m, true);
    }

    public SendResult sendImageMessage(int listType, String thumbPath, String imagePath, int width) {
        if (StringUtils.isEmpty(imagePath)) {
            return SendResult.ERROR;
        }
        UMessage m = newOutgoing(listType, ChatSocketManager.MSGTYPE_IMAGE);
        UMessage.Media media = new UMessage.Media();
        media.localImgUrl = imagePath;
        // An empty thumbnail path means no thumbnail upload.
        media.localThumbnailUrl = StringUtils.isEmpty(thumbPath) ? null : thumbPath;
        m.setMedias(new UMessage.Media[]{media});
        m.setPicWidth(width);
        return submit(m, true);
    }

    /**
     * duration is the length in seconds; a private video (isPrivate) can be bought by the
     * receiver; description goes with the media as its title.
     */
    public SendResult sendVideoMessage(int listType, String thumbPath, String videoPath, int duration, boolean isPrivate, String description) {
        if (StringUtils.isEmpty(videoPath)) {
            return SendResult.ERROR;
        }
        // A private video is sent as MSGTYPE_PRIVATEVIDEO, the type that triggers
        // privateVideoStatus on receipt.
        UMessage m = newOutgoing(listType, isPrivate ? ChatSocketManager.MSGTYPE_PRIVATEVIDEO : ChatSocketManager.MSGTYPE_VIDEO);
        UMessage.Media media = new UMessage.Media();
        // A path starting with "http" counts as already uploaded: nothing is uploaded and the
        // thumbnail path is used as its URL.
        if (videoPath.startsWith("http")) {
            media.videoUrl = videoPath;
            media.thumbnailUrl = thumbPath;
        } else {
            media.localVideoUrl = videoPath;
            media.localThumbnailUrl = StringUtils.isEmpty(thumbPath) ? null : thumbPath;
        }
        media.title = description;
        m.setMedias(new UMessage.Media[]{media});
        // The duration travels in the progress field as a string, so 15 becomes "15".
        m.setProgress("" + duration);
        return submit(m, true);
    }

    public SendResult sendAudioMessage(int listType, String audioPath) {
        if (StringUtils.isEmpty(audioPath)) {
            return SendResult.ERROR;
        }
        UMessage m = newOutgoing(listType, ChatSocketManager.MSGTYPE_AUDIO);
        UMessage.Media media = new UMessage.Media();
        media.localAudioUrl = audioPath;
        m.setMedias(new UMessage.Media[]{media});
        return submit(m, true);
    }

    /**
     * Tells the user a call was cancelled: a call-cancel message with the given text, sent to
     * uid.
     */
    protected SendResult sendCancelCallMsg(int listType, String uid, String nickName, String headImg, String text) {
        UMessage m = newOutgoing(listType, ChatSocketManager.MSGTYPE_CALLCANCEL);
        m.getReceiver().userId = uid;
        m.getReceiver().nickname = nickName;
        m.getReceiver().avatarId = headImg;
        // The conversation with uid owns the message, whatever conversation is open.
        m.setOwnerId(uid);
        m.setMedias(new UMessage.Media[]{textMedia(text, null, null)});
        return submit(m, true);
    }

    /**
     * Stores a message of the given type in the conversation with uid without sending it; the
     * peer's nickname and avatar fill the receiver.
     */
    protected SendResult sendMessageToDB(int listType, int msgType, String text, String imgUrl, String audioUrl, String videoUrl,
                                         String uid, String nickName, String headImg, String thumbUrl, int systemType) {
        UMessage m = newOutgoing(listType, msgType);
        m.getReceiver().userId = uid;
        m.getReceiver().nickname = nickName;
        m.getReceiver().avatarId = headImg;
        m.setOwnerId(uid);
        UMessage.Media media = textMedia(text, null, null);
        media.imgUrl = imgUrl;
        media.audioUrl = audioUrl;
        media.videoUrl = videoUrl;
        media.thumbnailUrl = thumbUrl;
        m.setMedias(new UMessage.Media[]{media});
        m.setSystemType(systemType);
        // Not sent: stored at once with MSGSTATE_SUCC.
        return submit(m, false);
    }

    /**
     * Stores a local message (for example a system notice or tip) in the conversation with
     * ownerId without sending it. systemType tells the kinds of local notice apart.
     */
    protected SendResult addMessageToDB(int listType, int msgType, String ownerId, String imgUrl, String audioUrl, String videoUrl,
                                        String text, String thumbUrl, String title, int duration, int systemType) {
        UMessage m = newOutgoing(listType, msgType);
        // An empty ownerId keeps the owner newOutgoing chose; the receiver gets ownerId only when
        // setMessageReceiver left it unset.
        if (!StringUtils.isEmpty(ownerId)) {
            m.setOwnerId(ownerId);
            if (m.getReceiver().userId == null) {
                m.getReceiver().userId = ownerId;
            }
        }
        UMessage.Media media = textMedia(text, null, null);
        media.imgUrl = imgUrl;
        media.audioUrl = audioUrl;
        media.videoUrl = videoUrl;
        media.thumbnailUrl = thumbUrl;
        media.title = title;
        m.setMedias(new UMessage.Media[]{media});
        // A duration of 0 or less leaves progress null.
        m.setProgress(duration > 0 ? "" + duration : null);
        m.setSystemType(systemType);
        return submit(m, false);
    }

    // ---- receiving ----

    private void asyncHandlePacket(String content) {
        Packet packet;
        try {
            // Unreadable JSON drops the packet silently.
            packet = new Gson().fromJson(content, Packet.class);
        } catch (Exception e) {
            return;
        }
        if (packet == null) {
            return;
        }
        // Tag 2 marks control packets: sync end, typing state and read receipts.
        if (packet.header != null && packet.header.tag == 2) {
            if (packet.header.type == ChatSocketManager.MSGTYPE_CONTROLL_SYNC) {
                // The sync answer does not return here: its body is processed below as received
                // messages.
                this.syncing = false;
            } else if (packet.header.type == ChatSocketManager.MSGTYPE_CONTROLL_EDITSTATE) {
                Packet.ChatMessage first = packet.body != null && packet.body.contents != null && packet.body.contents.length > 0
                        ? packet.body.contents[0] : null;
                String other = first != null && first.sender != null ? first.sender.uid : null;
                String state = packet.getExtraParam("state");
                // A missing or empty state counts as 0; the typing user's id comes from the first
                // message's sender.
                postMain(MAIN_EDIT_STATE, state != null && state.length() > 0 ? Integer.parseInt(state) : 0, 0, bundleOf(other, null));
                return;
            } else if (packet.header.type == ChatSocketManager.MSGTYPE_CONTROLL_CALLBACK_S2C) {
                markOtherRead(packet);
                return;
            }
        }
        if (packet.body == null || packet.body.contents == null) {
            return;
        }
        ArrayList<UMessage> received = new ArrayList<>();
        for (Packet.ChatMessage cm : packet.body.contents) {
            UMessage m;
            try {
                m = cm.convertToNewUMessage(this.channelId, packet.header);
            } catch (Exception e) {
                // A message that fails to convert is skipped; the rest of the packet still counts.
                continue;
            }
            if (m == null) {
                continue;
            }
            if (cm.extra_params != null) {
                // The extra params are copied into a new map for the message.
                m.setExtra_params_video_game(new java.util.HashMap<>(cm.extra_params));
            }
            if (!asyncIsMessageCorrect(m)) {
                continue;
            }
            String table = storageId(m.getOwnerId());
            // Example: a message delivered live and again by a sync is stored the first time and
            // skipped the second, as its uucid is already in the table. Without a table no
            // duplicate check is made.
            if (table != null && isStored(table, m.getUucid())) {
                // Already received, e.g. again through a sync.
                continue;
            }
            this.cache.addSingleMessage(m.getOwnerId(), m.getListType(), m, false, true, false);
            saveToDb(m);
            received.add(m);
        }
        if (!received.isEmpty()) {
            Bundle b = new Bundle();
            b.putSerializable("list", received);
            // arg1 is the first message's list type; each message still carries its own.
            postMain(MAIN_RECEIVED, received.get(0).getListType(), 0, b);
        }
    }

    /**
     * A read receipt: the listed messages were read by the other side.
     */
    private void markOtherRead(Packet packet) {
        // A packet without receipts does nothing.
        if (packet.meta == null || packet.meta.callback == null || packet.meta.callback.receipts == null) {
            return;
        }
        for (String uucid : packet.meta.callback.receipts) {
            // Only messages cached in the open chat list get the read status; receipts for any
            // others are ignored.
            UMessage m = findCached(uucid, null);
            if (m != null) {
                m.setSendStatus(ChatSocketManager.MSG_SEND_STATE_READED);
                saveToDb(m);
                postMain(MAIN_READ, 0, 0, bundleOf(m.getOwnerId(), m));
            }
        }
    }
}
