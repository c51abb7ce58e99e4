/*
 * Keeps the current user's relation list and per-uid liked and blocked flags, and pages other
 * typed lists, all filled from server replies. Public methods build request objects and pass them
 * to HttpRequestManager with this singleton as the handler. Replies come back as Messages, go
 * through onAsynThread to onMainThread, and are dispatched on msg.what to update the caches and
 * post RelationMgrEvent objects on the default EventBus. Type 1 feed replies go into relations and
 * chain-load each following page, while other types fill one TypeState per type. Users on
 * LogicBlackMgr's block list are removed from lists as they are stored or read.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.BlockLikeResponse;
import com.lorrarel.tik.logic.api.GetUserStatusRequest;
import com.lorrarel.tik.logic.api.SimpleAckResponse;
import com.lorrarel.tik.logic.api.SimpleResponse;
import com.lorrarel.tik.logic.api.UserFeedResponse;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.api.UserListRequest;
import com.lorrarel.tik.logic.api.UserOperationRequest;
import com.lorrarel.tik.logic.api.VideoFeedRequest;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.PinyinUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class LogicRelationMgr extends AsyncMessageHandler
{
    /**
     * Operation codes sent in UserOperationRequest; replies are told apart with
     * OP_ADD.equals(req.getOpType()), so any other code is handled as a cancel.
     */
    private static String OP_CANCEL = "0";
    private static String OP_ADD = "1";
    
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way in, so all callers share the caches below.
     */
    private static LogicRelationMgr instance = new LogicRelationMgr();
    
    private LogicRelationMgr()
    {
        
    }
    public static LogicRelationMgr getInstance()
    {
        return instance;
    }
    
    /**
     * loading stays true across the whole chained type-1 load, from loadRelations until a reply
     * with no more pages or a failed reply, and it blocks a second loadRelations meanwhile.
     */
    private boolean loading = false;
    /**
     * addBusy and removeBusy, with their targets, drop a repeated request for the same uid while
     * one is in flight; the command 135 reply whose uid matches clears them, whatever its result.
     * batchBusy blocks any second batchRemove until the command 137 reply arrives.
     */
    private boolean addBusy = false;
    private boolean removeBusy = false;
    private boolean batchBusy = false;
    
    /**
     * addTarget keeps the full UserInfo so a successful add reply can insert it into relations
     * without another fetch.
     */
    private UserInfo addTarget = null;
    private String removeTarget = null;
    
    /**
     * null means not loaded, which differs from loaded but empty: isLiked answers from it only
     * when non-null, and loadRelations fetches only while it is null.
     */
    private LinkedList<UserInfo> relations = null;
    /**
     * Per-uid caches filled by server replies; a missing key means unknown, so isLiked and
     * isBlocked send a status request for that uid.
     */
    private HashMap<String, Boolean> likedStates = null;
    private HashMap<String, Boolean> blockedStates = null;
    
    /**
     * 喜欢与不喜欢事件
     */
    public static class RelationMgrEvent extends EventBase
    {
        /**
         * Which fields are filled depends on the command id: 136 sets uid, the like flags and
         * blocked; 135 sets opType, uid and the like flags; the 137, 138 and 139 events carry only
         * the command id and result.
         */
        public String opType;
        public String uid;
        public boolean liked;
        public boolean blocked;
        /** The same as uid and liked, under the names the screens read. */
        public String targetUid;
        public boolean followed;
        public boolean isLike;
    }
    
    /**
     * 获取指定类型的列表
     */
    public List<UserInfo> getTypeItems(int type)
    {
        // create is false, so reading never adds a TypeState; a type never requested gives null.
        TypeState state = getTypeState(type, false);
        return state == null ? null : state.getItems();
    }
    
    /**
     * 指定类型是否还有更多
     */
    public boolean hasMore(int type)
    {
        TypeState state = getTypeState(type, false);
        // False both for a type never requested and after a failed reply, which sets hasMore to
        // false.
        return state != null && state.getHasMore();
    }
    
    /**
     * 指定uid是否喜欢，若未加载则发起查询
     */
    public boolean isLiked(String uid)
    {
        if (StringUtils.isEmpty(uid))
        {
            return false;
        }
        // A cached reply wins over the relation list, so a status or add/cancel answer stands even
        // if relations disagrees.
        if (likedStates != null && likedStates.containsKey(uid))
        {
            return likedStates.get(uid).booleanValue();
        }
        // Once relations is loaded, a uid not in it counts as not liked and no request is sent.
        if (relations != null)
        {
            if (relations.size() > 0)
            {
                for (UserInfo userInfo: relations)
                {
                    if (userInfo != null && !StringUtils.isBlank(userInfo.uid))
                    {
                        if (uid.equals(userInfo.uid))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        // Unknown and no list loaded: ask the server and answer false for now; the real value
        // arrives later in a command 136 event and is cached. Each such call sends another request
        // until that reply lands.
        GetUserStatusRequest req = new GetUserStatusRequest();
        req.setUid(uid);
        HttpRequestManager.getInstance().request(req, this);
        return false;
    }
    
    /**
     * Asks the server again for the relation between the current user and uid; the reply
     * updates the liked and blocked state.
     */
    public void refreshRelation(String uid)
    {
        if (StringUtils.isEmpty(uid))
        {
            return;
        }
        // Unlike isLiked, this sends the request even when a cached value exists; the cache is
        // overwritten when the reply arrives.
        GetUserStatusRequest req = new GetUserStatusRequest();
        req.setUid(uid);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * 指定uid是否屏蔽，若未加载则发起查询
     */
    public boolean isBlocked(String uid)
    {
        if (StringUtils.isEmpty(uid))
        {
            return false;
        }
        // Only the cache is consulted; unlike isLiked there is no fallback to the relation list.
        if (blockedStates != null && blockedStates.containsKey(uid))
        {
            return blockedStates.get(uid).booleanValue();
        }
        GetUserStatusRequest req = new GetUserStatusRequest();
        req.setUid(uid);
        HttpRequestManager.getInstance().request(req, this);
        return false;
    }
    
    /**
     * 更新指定uid的屏蔽状态
     */
    public void putBlocked(String uid, boolean b)
    {
        // A null or empty uid is ignored; otherwise the value overwrites the cached flag until the
        // next status reply replaces it.
        if (!StringUtils.isNullOrEmpty(uid))
        {
            if (blockedStates == null)
            {
                blockedStates = new HashMap<String, Boolean>();
            }
            blockedStates.put(uid, b);
        }
    }
        
    /**
     * 在用户中按昵称搜索，不考虑拼音
     */
    public ArrayList<UserInfo> searchByNickname(String key)
    {
        // Returns null for an empty key or an unloaded or empty list, but an empty list when
        // nothing matches.
        if (StringUtils.isNullOrEmpty(key))
        {
            return null;
        }
        if(relations == null || relations.size() == 0)
        {
                return null;
        }
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        for (UserInfo i: relations)
        {
            if (i == null)
            {
                    continue;
            }
            if (StringUtils.isNullOrEmpty(i.nickName))
            {
                    continue;
            }
            // Plain case-sensitive substring match, so key "an" finds "Dan" but not "AN"; pinyin
            // and the block list play no part.
            if (i.nickName.contains(key))
            {
                    list.add(i);
            }
        }
        return list;
    }
    
    @Override
    public void onAsynThread(Message msg)
    {
        // Nothing is done on the worker side; every reply is handed on unchanged so all cache
        // updates happen in onMainThread.
        sendToMainThread(msg);
    }
    
    @Override
    public void onMainThread(Message msg)
    {
        // result defaults to 1 when the message has no bundle; 0 is the success value checked
        // below.
        Bundle data = msg != null ? msg.getData() : null;
        int result;
        if (data == null)
        {
            result = 1;
        }
        else
        {
            result = data.getInt("result");
        }
        switch (msg.what)
        {
            // Status reply: overwrite both cached flags for the requested uid and announce them.
            case 136:
                {
                    GetUserStatusRequest req = (GetUserStatusRequest) data.getSerializable("req");
                    BlockLikeResponse resp = (BlockLikeResponse) data.getSerializable("resp");
                    if (req == null || resp == null)
                    {
                        return;
                    }
                    if (likedStates == null)
                    {
                        likedStates = new HashMap<String, Boolean>();
                    }
                    if(blockedStates == null)
                    {
                            blockedStates = new HashMap<String, Boolean>();
                    }
                    likedStates.remove(req.getUid());
                    likedStates.put(req.getUid(), resp.isLiked());
                    blockedStates.remove(req.getUid());
                    blockedStates.put(req.getUid(), resp.isBlock());
                    RelationMgrEvent e = new RelationMgrEvent();
                    e.setCommandId(136);
                    e.setResult(result);
                    e.uid = req.getUid();
                    e.liked = resp.isLiked();
                    e.targetUid = e.uid;
                    e.followed = e.isLike = e.liked;
                    e.blocked = resp.isBlock();
                    EventBus.getDefault().post(e);
                }
                break;
            // Batch cancel reply. batchBusy is cleared first so a reply missing its request or
            // response still frees batchRemove.
            case 137:
                {
                    batchBusy = false;
                    UserListRequest req = (UserListRequest) data.getSerializable("req");
                    SimpleResponse resp = (SimpleResponse) data.getSerializable("resp");
                    if (req == null || resp == null)
                    {
                        return;
                    }
                    // On success each uid loses its first match in relations and is cached as not
                    // liked; the event is posted whatever the result.
                    if (result == 0)
                    {
                        if (relations != null)
                        {
                            for (String uid : req.getUids())
                            {
                                int s = relations.size();
                                // The loop breaks right after remove, so the size read before it
                                // is never used on the shortened list.
                                for (int i = 0; i < s; i++)
                                {
                                    if (relations.get(i).uid.equals(uid))
                                    {
                                        relations.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                        if (likedStates == null)
                        {
                            likedStates = new HashMap<String, Boolean>();
                        }
                        for (String uid : req.getUids())
                        {
                            likedStates.remove(uid);
                            likedStates.put(uid, false);
                        }
                    }
                    EventBase e = new RelationMgrEvent();
                    e.setCommandId(137);
                    e.setResult(result);
                    EventBus.getDefault().post(e);
                }
                break;
            // Single add or cancel reply. The busy flag of that direction is cleared only if the
            // reply's uid matches the current target.
            case 135:
                {
                    UserOperationRequest req = (UserOperationRequest) data.getSerializable("req");
                    SimpleAckResponse resp = (SimpleAckResponse) data.getSerializable("resp");
                    if (req == null || resp == null)
                    {
                        break;
                    }
                    String uid = req.getUid();
                    // The stored UserInfo is used only if it still belongs to this reply's uid; if
                    // addRelation was called for another uid in between, addTarget points at the
                    // newer user and this reply gets null.
                    UserInfo info = (addTarget != null && uid != null && uid.equals(addTarget.uid)) ? addTarget : null;
                    if (OP_ADD.equals(req.getOpType()))
                    {
                        if (info != null)
                        {
                            addBusy = false;
                            addTarget = null;
                        }
                    }
                    else
                    {
                        if (uid != null && uid.equals(removeTarget))
                        {
                            removeBusy = false;
                            removeTarget = null;
                        }
                    }
                    // Failed replies change no cache and post no event.
                    if (result == 0)
                    {
                        if (relations != null)
                        {
                            // An add appends the stored user with its pinyin and re-sorts; a
                            // cancel removes the first entry with that uid. A command 138 event
                            // then tells list screens to reload, but only when relations was
                            // loaded.
                            if (OP_ADD.equals(req.getOpType()))
                            {
                                if (info != null)
                                {
                                    fillPinyin(info);
                                    relations.add(info);
                                    sortRelations();
                                }
                            }
                            else
                            {
                                int s = relations.size();
                                for (int i = 0; i < s; i++)
                                {
                                    if (relations.get(i).uid.equals(uid))
                                    {
                                        relations.remove(i);
                                        break;
                                    }
                                }
                            }
                            EventBase e = new RelationMgrEvent();
                            e.setCommandId(138);
                            e.setResult(0);
                            EventBus.getDefault().post(e);
                        }
                        if (likedStates == null)
                        {
                            likedStates = new HashMap<String, Boolean>();
                        }
                        // Add caches true and cancel caches false for the uid, whether or not
                        // relations is loaded.
                        likedStates.remove(req.getUid());
                        likedStates.put(req.getUid(), OP_ADD.equals(req.getOpType()));
                        RelationMgrEvent e = new RelationMgrEvent();
                        e.setCommandId(135);
                        e.setResult(result);
                        e.opType = req.getOpType();
                        e.uid = req.getUid();
                        e.liked = e.opType == OP_ADD ? true : false;
                        e.targetUid = e.uid;
                        e.followed = e.isLike = e.liked;
                        EventBus.getDefault().post(e);
                    }
                }
                break;
            // Feed page reply, either for the relation list (type 1) or for a typed list.
            case 138:
                {
                    VideoFeedRequest req = (VideoFeedRequest) data.getSerializable("req");
                    UserFeedResponse resp = (UserFeedResponse) data.getSerializable("resp");
                    if (req == null || resp == null)
                    {
                        break;
                    }
                    if (req.getType() == 1)
                    {
                        // a refresh of type 1 (requestPage) waits on its state like any other type
                        TypeState requested = getTypeState(1, false);
                        if (requested != null)
                        {
                            requested.setRequesting(false);
                        }
                        if (result == 0)
                        {
                            if (relations == null)
                            {
                                relations = new LinkedList<UserInfo>();
                            }
                            // Page 1 is a fresh start, so the old list is dropped before the new
                            // items go in; each item is also cached as liked.
                            if (req.getPage() == 1)
                            {
                                relations.clear();
                            }
                            if (likedStates == null)
                            {
                                likedStates = new HashMap<String, Boolean>();
                            }
                            if (resp.getData() != null && resp.getData().length > 0)
                            {
                                for (UserInfo item : resp.getData())
                                {
                                    fillPinyin(item);
                                    relations.add(item);
                                    likedStates.remove(item.uid);
                                    likedStates.put(item.uid, true);
                                }
                                sortRelations();
                            }
                            // With more pages, listeners get a 138 event for the partial list and
                            // the next page is requested at once; the early return keeps loading
                            // true until the last page. Example: page 1 with more asks for page 2,
                            // and a page 2 without more ends the chain.
                            if (resp.isMore())
                            {
                                EventBase e = new RelationMgrEvent();
                                e.setCommandId(138);
                                e.setResult(result);
                                EventBus.getDefault().post(e);
                                
                                loadRelationsPage(req.getPage());
                                return;
                            }
                        }
                        else
                        {
                            // A failed page drops the whole list back to not loaded, so a later
                            // loadRelations starts over from page 1.
                            relations = null;
                        }
                        loading = false;
                        EventBase e = new RelationMgrEvent();
                        e.setCommandId(138);
                        e.setResult(result);
                        EventBus.getDefault().post(e);
                    }
                    else
                    {
                        // A reply for a type never requested through requestPage has no state and
                        // changes nothing, but the 139 event is still posted.
                        TypeState state = getTypeState(req.getType(), false);
                        if (state != null)
                        {
                            state.setRequesting(false);
                            boolean hasMore = false;
                            // The page is recorded only on success, so after a failure loadMore
                            // asks for the same next page again; page 1 replaces the items and
                            // later pages append, both filtered through the block list.
                            if (result == 0)
                            {
                                if (resp != null)
                                {
                                    state.setPage(req.getPage());
                                    hasMore = resp.isMore();
                                    if (req.getPage() == 1)
                                    {
                                        state.setItems(resp.getData());
                                    }
                                    else
                                    {
                                        state.appendItems(resp.getData());
                                    }
                                }
                            }
                            // hasMore is false after any failure, so callers stop paging until a
                            // refresh.
                            state.setHasMore(hasMore);
                        }
                        EventBase e = new RelationMgrEvent();
                        e.setCommandId(139);
                        e.setResult(result);
                        EventBus.getDefault().post(e);
                    }
                }
                break;
        }
    }
    /**
     * Drops the relation list, the liked cache and the busy flags; blockedStates and typeStates
     * are left as they are.
     */
    public void release()
    {
        relations = null;
        removeTarget = null;
        addTarget = null;
        removeBusy = false;
        loading = false;
        addBusy = false;
        batchBusy = false;
        likedStates = null;
    }
    
    
    /**
     * Removes in place every entry whose uid matches a block-list profile and returns the same
     * list object, which is why callers may cast the result back to LinkedList. Passing relations
     * itself therefore strips blocked users from the cache for good. Null or empty input, or an
     * empty block list, returns the input untouched.
     */
    private List<UserInfo> filterBlacklisted(List<UserInfo> relations)
    {
        ArrayList<AnchorProfile> blockList = LogicBlackMgr.getInstance().getBlockList();
        if (blockList == null || blockList.size()==0)
        {
            return relations;
        }
        if (relations == null || relations.size()==0)
        {
            return relations;
        }
        ArrayList<UserInfo> toDelete = new ArrayList<UserInfo>();
        for (int i=0;i<blockList.size();i++)
        {
            AnchorProfile profile = blockList.get(i);
            for (int j=0;j<relations.size();j++)
            {
                UserInfo u = relations.get(j);
                if (u == null)
                {
                    continue;
                }
                if (profile.getUId().equals(u.uid))
                {
                    toDelete.add(u);
                }
            }
        }
        relations.removeAll(toDelete);
        return relations;
    }
    
    
    /**
     * 加载指定类型的下一页
     */
    public void loadMore(int type)
    {
        // Asks for the page after the last one recorded; for a new type the recorded page is 0, so
        // this asks for page 1.
        requestPage(type, false);
    }
    
    /**
     * Paging state of one list type. It is an inner class so that its setters can call the
     * manager's filterBlacklisted.
     */
    public class TypeState
    {
        private LinkedList<UserInfo> items;
        private boolean requesting;
        private int page;
        private boolean hasMore;
        
        public LinkedList<UserInfo> getItems() 
        {
            return items;
        }
        public void setItems(UserInfo[] data) 
        {
            if (items == null)
            {
                items = new LinkedList<UserInfo>();
            }
            // The list object is reused and cleared rather than replaced; null or empty data
            // leaves it empty.
            items.clear();
            if (data != null && data.length > 0)
            {
                for (UserInfo item : data)
                {
                    items.add(item);
                }
            }
            items = (LinkedList<UserInfo>)filterBlacklisted(items);
        }
        public void appendItems(UserInfo[] data) 
        {
            // Empty data changes nothing, not even the filtering.
            if (data != null && data.length > 0)
            {
                if (items == null)
                {
                    items = new LinkedList<UserInfo>();
                }
                for (UserInfo item : data)
                {
                    items.add(item);
                }
                items = (LinkedList<UserInfo>)filterBlacklisted(items);
            }
        }
        public boolean getRequesting() 
        {
            return requesting;
        }
        public void setRequesting(boolean requesting) 
        {
            this.requesting = requesting;
        }
        public int getPage() 
        {
            return page;
        }
        public void setPage(int page) 
        {
            this.page = page;
        }
        public boolean getHasMore() 
        {
            return hasMore;
        }
        public void setHasMore(boolean hasMore) 
        {
            this.hasMore = hasMore;
        }
        
    }
    
    /**
     * 按类型保存的分页状态
     */
    private HashMap<String, TypeState> typeStates;
    
    /**
     * 获取或新建状态内容
     */
    public TypeState getTypeState(int type, boolean create)
    {
        if (typeStates == null)
        {
            // LinkedHashMap keeps types in first-request order; keys are the type's decimal
            // string, e.g. type 3 is stored under "3".
            typeStates = new LinkedHashMap<String, TypeState>();
        }
        TypeState state = typeStates.get("" + type);
        if (create && state == null)
        {
            state = new TypeState();
            typeStates.put("" + type, state);
        }
        return state;
    }
    
    /**
     * 刷新加载
     */
    public void refresh(int type)
    {
        requestPage(type, true);
    }
    
    /**
     * 按类型翻页获取
     */
    private void requestPage(int type, boolean reload)
    {
        // Creates the state on first use. A call while a reply is pending is ignored, whether
        // refresh or loadMore, so a refresh cannot overtake a page load.
        TypeState state = getTypeState(type, true);
        if (state.getRequesting())
        {
            return;
        }
        state.setRequesting(true);
        // Example: with page 2 recorded, loadMore asks for page 3 and refresh asks for page 1.
        int page = reload ? 1 : (state.getPage() + 1);
        VideoFeedRequest req = new VideoFeedRequest();
        req.setPage(page);
        req.setType(type);
        HttpRequestManager.getInstance().request(req, this);
    }
    
    /**
     * 是否加载中
     */
    public boolean getLoading()
    {
        return loading;
    }
    
    /**
     * 取消喜欢
     */
    public void removeRelation(String uid)
    {
        if (StringUtils.isEmpty(uid))
        {
            return;
        }
        // Only a repeat for the uid already being removed is dropped; a different uid replaces
        // removeTarget, and the earlier reply then no longer clears removeBusy.
        if (removeBusy && uid.equals(removeTarget))
        {
            return;
        }
        removeBusy = true;
        removeTarget = uid;
        UserOperationRequest req = new UserOperationRequest();
        req.setOpType(OP_CANCEL);
        req.setUid(uid);
        HttpRequestManager.getInstance().request(req, this);
    }
    
    /**
     * 请求指定页之后一页的关系列表
     */
    private void loadRelationsPage(int page)
    {
        // Always requests type 1, the relation list, at page + 1; loadRelations passes 0 to start
        // at page 1 and the chained load passes the page just received.
        VideoFeedRequest req = new VideoFeedRequest();
        req.setPage(page + 1);
        req.setType(1);
        HttpRequestManager.getInstance().request(req, this);
    }
    
    private static class PinyinComparator implements Comparator<UserInfo>
    {

        @Override
        public int compare(UserInfo left, UserInfo right)
        {
            // Entries with no user or empty pinyin go last, pinyin "#" just before them, and the
            // rest in String.compareTo order, e.g. "A", "B", "#", "".
            boolean leftLast = left == null || StringUtils.isEmpty(left.pinyin);
            boolean rightLast = right == null || StringUtils.isEmpty(right.pinyin);
            if (leftLast || rightLast)
            {
                return leftLast == rightLast ? 0 : (leftLast ? 1 : -1);
            }
            boolean leftHash = left.pinyin.equals("#");
            boolean rightHash = right.pinyin.equals("#");
            if (leftHash || rightHash)
            {
                return leftHash == rightHash ? 0 : (leftHash ? 1 : -1);
            }
            return left.pinyin.compareTo(right.pinyin);
        }
        
    }
    
    private void sortRelations()
    {
        try
        {
             // Any exception from sorting is swallowed, leaving the list in whatever order it had.
             Collections.sort(relations, new PinyinComparator());
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * 获取关系列表
     */
    public LinkedList<UserInfo> getRelations()
    {
        // Not a copy: the cached list itself is filtered, so blocked users are removed from
        // relations on every read, and null is returned when nothing is loaded.
        LinkedList<UserInfo> loadedRelations = relations;
        loadedRelations = (LinkedList<UserInfo>) filterBlacklisted(loadedRelations);
        return loadedRelations;
    }
    
    /**
     * 加载关系列表
     */
    public void loadRelations()
    {
        // Does nothing while a load is in flight or once the list exists; release resets both so a
        // later call reloads from page 1.
        if (loading)
        {
            return;
        }
        if (relations != null)
        {
            return;
        }
        loading = true;
        loadRelationsPage(0);
    }
    
    private void fillPinyin(UserInfo info)
    {
        if (info == null)
        {
            return;
        }
        if (StringUtils.isEmpty(info.nickName))
        {
            info.pinyin = "";
        }
        else
        {
            try
            {
                // Only the first character, upper-cased, is converted, so the sort key depends on
                // it alone; if conversion throws, the whole nickname becomes the key.
                info.pinyin = PinyinUtils.toPinyin(info.nickName.substring(0, 1).toUpperCase());
            }
            catch (Exception e)
            {
                info.pinyin = info.nickName;
            }
        }
    }
    
    /**
     * 批量取消喜欢
     */
    public void batchRemove(String[] uids)
    {
        if (ArrayUtils.isEmptyArray(uids))
        {
            return;
        }
        // Only one batch may be in flight at a time; later calls are dropped, not queued.
        if (batchBusy)
        {
            return;
        }
        batchBusy = true;
        UserListRequest req = new UserListRequest();
        req.setUids(uids);
        HttpRequestManager.getInstance().request(req, this);
    }
    
    /**
     * 添加喜欢
     */
    public void addRelation(UserInfo info)
    {
        if (info == null || StringUtils.isEmpty(info.uid))
        {
            return;
        }
        // A repeat for the uid already being added is dropped; addTarget is non-null whenever
        // addBusy is true, since both are set and cleared together.
        if (addBusy && info.uid.equals(addTarget.uid))
        {
            return;
        }
        addBusy = true;
        addTarget = info;
        UserOperationRequest req = new UserOperationRequest();
        req.setOpType(OP_ADD);
        req.setUid(addTarget.uid);
        HttpRequestManager.getInstance().request(req, this);
    }

    public List<UserInfo> getRelationsByType(int type)
    {
        // Type 1 replies fill the cached relation list (command 138), not a TypeState.
        return type == 1 ? getRelations() : getTypeItems(type);
    }

    /**
     * For type 1, replies never set a TypeState's hasMore, so this gives false for it.
     */
    public boolean hasMoreOfType(int type)
    {
        return hasMore(type);
    }
}
