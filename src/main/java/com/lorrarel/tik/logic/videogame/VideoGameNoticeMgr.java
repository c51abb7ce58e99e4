package com.lorrarel.tik.logic.videogame;

import android.os.Looper;

import com.lorrarel.tik.base.HandlerThreadManager;
import com.lorrarel.tik.logic.message.BaseMessageMgr;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.message.MessageStore;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.event.TextEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice channel ("1"): follows, gifts, rewards, system notices, likes, comments and the
 * video feed of people the user follows. Notices are stored in the "notice" table, one list
 * type per kind; video notices (LISTTYPE_NOTICE_DYN) also make up the notice list of the feed
 * screen. New notices count as unread until markNoticesRead.
 */
public class VideoGameNoticeMgr extends BaseMessageMgr {

    public interface UnreadListener {
        void onUnreadChanged(int count);
    }

    /**
     * Screens that show notices.
     */
    public interface NoticeListener {
    }

    private static VideoGameNoticeMgr instance;
    private final List<VideoItem> noticeList = new ArrayList<>();
    private int unreadCount;
    private UnreadListener countListener;

    private VideoGameNoticeMgr() {
        super(ChatSocketManager.CHANNEL_NOTICE, null);
        // Notices have no conversation partner; every notice is owned by "".
        setCurSessionOwnerId("");
    }

    public static synchronized VideoGameNoticeMgr getInstance() {
        if (instance == null) {
            instance = new VideoGameNoticeMgr();
        }
        return instance;
    }

    public void setCountListener(UnreadListener listener) {
        this.countListener = listener;
    }

    /**
     * Video notices, newest first.
     */
    public List<VideoItem> getNoticeList() {
        return noticeList;
    }

    /**
     * Loads the stored video notices; the listener hears when they are in.
     */
    public void loadLocalNotices() {
        loadLocalMessages(ChatSocketManager.LISTTYPE_NOTICE_DYN, false);
    }

    /**
     * The notices of one kind, newest last; read from the store when none is cached yet.
     */
    @Override
    public List<UMessage> getLocalHistoryMessages(int listType) {
        List<UMessage> cached = super.getLocalHistoryMessages(listType);
        if (cached != null && !cached.isEmpty()) {
            return cached;
        }
        ArrayList<UMessage> stored = new ArrayList<>();
        String table = ChatSocketManager.getStorageID(ChatSocketManager.CHANNEL_NOTICE, "");
        try {
            MessageStore.getSingleton().getHistorys(table, listType, -1, 0, stored, "desc");
        } catch (Exception e) {
            return stored;
        }
        return stored;
    }

    public int getTotalUnread() {
        return unreadCount;
    }

    public boolean hasUnread() {
        return unreadCount > 0;
    }

    public void markNoticesRead() {
        unreadCount = 0;
    }

    @Override
    public void release() {
        super.release();
        setCurSessionOwnerId("");
        noticeList.clear();
        unreadCount = 0;
    }

    @Override
    public Looper getAsyncThreadLooper() {
        if (this.thread == null || this.thread.getState() == Thread.State.TERMINATED) {
            this.thread = HandlerThreadManager.getHandlerThread("core_msg");
            this.asyncHandler = new NoticeAsyncHandler(this, this.thread.getLooper());
        }
        return this.thread.getLooper();
    }

    private void notifyCount() {
        if (countListener != null) {
            countListener.onUnreadChanged(unreadCount);
        }
    }

    @Override
    protected void newMessageReceived(int listType, List<UMessage> messages) {
        for (UMessage m : messages) {
            unreadCount++;
            if (m.getListType() == ChatSocketManager.LISTTYPE_NOTICE_DYN) {
                VideoItem item = VideoItem.fromMessage(m);
                if (item != null) {
                    noticeList.add(0, item);
                }
            }
        }
        notifyCount();
        // the notice screens (NotifyFragment, VideoMessageActivity) reload their lists
        TextEvent event = new TextEvent();
        event.text = "EVENT_TYPE_UPDATE_NOTICE_MESSAGE";
        EventBus.getDefault().post(event);
    }

    @Override
    protected void loadChatMessage(int listType, ArrayList<UMessage> messages, String ownerId, boolean more) {
        if (listType != ChatSocketManager.LISTTYPE_NOTICE_DYN) {
            return;
        }
        if (!more) {
            noticeList.clear();
        }
        if (messages != null) {
            // Stored messages come oldest first; the list shows the newest first.
            for (UMessage m : messages) {
                VideoItem item = VideoItem.fromMessage(m);
                if (item != null) {
                    noticeList.add(0, item);
                }
            }
        }
        notifyCount();
    }

    @Override
    protected boolean asyncIsMessageCorrect(UMessage message) {
        return message != null;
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
