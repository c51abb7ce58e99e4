package com.lorrarel.tik.logic.videogame;

import android.os.Handler;
import android.os.Looper;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of chat conversations (one ChatSession per friend or group), newest first, with
 * their unread counts. It is loaded from the "cfl" table on first use and every change is
 * written back there; the listener hears about each change on the main thread.
 */
public class ChatFriendMgr {

    public interface FriendListListener {
        void onListChanged();
    }

    private static ChatFriendMgr instance;
    private ArrayList<ChatSession> friends;
    private FriendListListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ChatFriendMgr() {
    }

    public static synchronized ChatFriendMgr getInstance() {
        if (instance == null) {
            instance = new ChatFriendMgr();
        }
        return instance;
    }

    public void setListener(FriendListListener listener) {
        this.listener = listener;
    }

    /**
     * The conversations, newest first; empty, never null.
     */
    public synchronized List<ChatSession> getFriendList() {
        if (this.friends == null) {
            this.friends = new ArrayList<>();
            ArrayList<ChatSession> stored = GiftRecordDao.findAll();
            if (stored != null) {
                for (ChatSession session : stored) {
                    if (session != null) {
                        this.friends.add(session);
                    }
                }
            }
        }
        return this.friends;
    }

    public synchronized ChatSession findByUid(String uid) {
        if (uid == null) {
            return null;
        }
        for (ChatSession session : getFriendList()) {
            if (!session.hasGroupId() && uid.equals(session.getUserId())) {
                return session;
            }
        }
        return null;
    }

    public synchronized ChatSession findByGid(String gid) {
        if (gid == null) {
            return null;
        }
        for (ChatSession session : getFriendList()) {
            if (session.hasGroupId() && gid.equals(session.getGroupId())) {
                return session;
            }
        }
        return null;
    }

    public ChatSession getFriend(String uid) {
        return findByUid(uid);
    }

    public synchronized int getUnreadTotal() {
        int total = 0;
        for (ChatSession session : getFriendList()) {
            total += session.getUnreadNumber();
        }
        return total;
    }

    /**
     * A message changed or arrived in the conversation with ownerId: the conversation moves to
     * the top with the message as its last text. With notify the unread count becomes number,
     * otherwise number is added to it.
     */
    public void notifyMessage(String ownerId, UMessage message, int number, boolean notify) {
        if (ownerId == null || ownerId.length() == 0 || message == null) {
            return;
        }
        synchronized (this) {
            ChatSession session = findByUid(ownerId);
            if (session == null) {
                session = new ChatSession();
                session.setUserId(ownerId);
                UMessage.User peer = (TIKChatApp.getInstance().getCurrentUserId() + "").equals(
                        message.getSender() != null ? message.getSender().userId : null) ? message.getReceiver() : message.getSender();
                if (peer != null) {
                    session.setName(peer.nickname);
                    session.setPhotoId(peer.avatarId);
                }
            }
            session.setLastChatText(message.getContent());
            session.setLastMsgType((byte) message.getMsgType());
            session.setDate(message.getMsgTime());
            session.setUnreadNumber(notify ? number : session.getUnreadNumber() + number);
            putFirst(session);
        }
        notifyListener();
    }

    /**
     * Puts the given conversation at the top of the list (replacing the stored one) and saves it.
     * A session with no date (one opened from a profile) keeps the stored one's, or else now: the
     * list shows each conversation's date as a number of milliseconds.
     */
    public void pushFriendUpdate(ChatSession session) {
        if (session == null || session.getUserId() == null) {
            return;
        }
        synchronized (this) {
            if (session.getDate() == null) {
                ChatSession old = session.hasGroupId() ? findByGid(session.getGroupId()) : findByUid(session.getUserId());
                session.setDate(old != null && old.getDate() != null ? old.getDate() : String.valueOf(System.currentTimeMillis()));
            }
            putFirst(session);
        }
        notifyListener();
    }

    /**
     * Forgets the loaded list, e.g. on logout; the next use loads it again.
     */
    public synchronized void reset() {
        this.friends = null;
    }

    private void putFirst(ChatSession session) {
        List<ChatSession> list = getFriendList();
        ChatSession old = session.hasGroupId() ? findByGid(session.getGroupId()) : findByUid(session.getUserId());
        if (old != null) {
            list.remove(old);
        }
        list.add(0, session);
        // a conversation opened before its peer's name was known takes the peer's fetched profile
        AnchorProfile peer = session.getName() == null ? LogicVGUserInfoMgr.getInstance().getUserInfo(session.getUserId()) : null;
        if (peer != null) {
            session.setName(peer.getNickName());
            session.setPhotoId(peer.getHeadImg());
        }
        if (!GiftRecordDao.save(session)) {
            GiftRecordDao.insertRecord(session);
        }
    }

    private void notifyListener() {
        final FriendListListener l = this.listener;
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onListChanged();
                }
            });
        }
    }
}
