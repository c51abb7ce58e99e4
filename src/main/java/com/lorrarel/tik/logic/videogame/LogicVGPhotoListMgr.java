/*
 * Keeps in-memory video lists in one shared instance and fills them from network replies. Callers
 * send requests through HttpRequestManager with this object as the handler. Each reply arrives in
 * onAsynThread, is passed on to onMainThread, and is dispatched on msg.what to update one of three
 * stores. Group lists are cached per ownerId/type/groupType key together with a has-more flag.
 * Filter lists live in FilterState objects keyed by the filter string, and single user videos live
 * in typedVideos. Apart from a buy reply that lacks its request, each reply ends with one
 * VGPhotoListMgrEvent on the EventBus, so UI code reads the caches after that event arrives.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.GetVideoDetailRequest;
import com.lorrarel.tik.logic.api.GroupListRequest;
import com.lorrarel.tik.logic.api.GroupListResponse;
import com.lorrarel.tik.logic.api.UserInfoResponse;
import com.lorrarel.tik.logic.request.AlbumInfoRequest;
import com.lorrarel.tik.logic.request.AlbumInfoResponse;
import com.lorrarel.tik.logic.request.FilterListRequest;
import com.lorrarel.tik.logic.request.FilterListResponse;
import com.lorrarel.tik.logic.request.VideoBuyRequest;
import com.lorrarel.tik.logic.request.VideoBuyResponse;
import com.lorrarel.tik.logic.request.VideoDetailRequest;
import com.lorrarel.tik.logic.request.VideoDetailResponse;
import com.lorrarel.tik.logic.request.VideoStatusRequest;
import com.lorrarel.tik.logic.request.VideoStatusResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogicVGPhotoListMgr extends AsyncMessageHandler {

    // 按分组缓存列表数据：ownerId、type和groupType的组合
    private HashMap<String, ArrayList<VideoItem>> listCache = null;
    /**
     * Keyed the same way as listCache. Holds whether the last successful group-list reply for that
     * key reported more pages, and is created lazily on the first such reply.
     */
    private HashMap<String, Boolean> hasMoreCache = null;
    /**
     * Joins ownerId, type and groupType with underscores, so owner "7", type "2" and group "1"
     * give the key "7_2_1". Every group-cache read and write formats its key with this pattern.
     */
    private String keyFormat = "%1$s_%2$s_%3$s";
    /**
     * Created eagerly when the class loads. With the private constructor this is the only
     * instance, so all callers share the caches and page counters below.
     */
    private static LogicVGPhotoListMgr instance = new LogicVGPhotoListMgr();
    /**
     * Page counter for groupType "2": refreshList resets it to 1 and loadMoreList increments it.
     * It is not keyed by owner or type.
     */
    private int pageOfType2 = 1;
    /**
     * Page counter for groupType "1", handled the same way as pageOfType2.
     */
    private int pageOfType1 = 1;

    /**
     * Stays null until a filter method with a non-empty filter runs; getOrCreateFilter then
     * creates it as a LinkedHashMap. findVideoById checks it for null first.
     */
    private Map<String, FilterState> filterStates;

    /**
     * Holds videos fetched by requestUserVideo. They are grouped under the requested uid, which
     * updateTypedVideo receives as its type argument, and findTypedVideo searches them.
     */
    private Map<String, List<VideoItem>> typedVideos;

    private LogicVGPhotoListMgr() {

    }

    /**
     * Asks for one group-list page of 10 items. The reply is handled as command 178 in
     * onMainThread, which reads tid, type, groupType and page back from this request to build the
     * cache key.
     */
    private void requestPage(String ownerId, String type, String groupType, int page) {
        GroupListRequest req = new GroupListRequest();
        req.setType(type);
        req.setGroupType(groupType);
        req.setTid(ownerId);
        req.setPage(page);
        req.setSize(10);
        HttpRequestManager.getInstance().request(req, this);
    }

    public static LogicVGPhotoListMgr getInstance() {
        return instance;
    }

    /**
     * Looks the id up only in the list held by filter "0". It returns null for an empty id, before
     * any filter state exists, or when that filter has no videos yet. The buy reply uses it as a
     * fallback after findVideo.
     */
    private VideoItem findVideoById(String id) {

        List<VideoItem> videos;

        if (StringUtils.isEmpty(id)) {
            return null;
        }

        if (filterStates == null) {
            return null;
        }

        videos = this.getFilterVideos("0");

        if (videos == null) {
            return null;
        }

        for (VideoItem item : videos) {
            if (id.equals(item.getId())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Same as getCachedList. The returned list is the cached object itself, which later group-list
     * replies clear and extend in place.
     */
    public ArrayList<VideoItem> getVideoList(String ownerId, String type, String groupType) {
        return getCachedList(ownerId, type, groupType);
    }

    /**
     * Returns null when nothing has been cached yet or any key part is blank. Otherwise it returns
     * the list stored under the formatted key, which is also null if that key never got a
     * successful reply.
     */
    public ArrayList<VideoItem> getCachedList(String ownerId, String type, String groupType) {

        if (listCache == null || StringUtils.isBlank(ownerId) || StringUtils.isBlank(type) || StringUtils.isBlank(groupType)) {
            return null;
        }

        String key = StringUtils.format(keyFormat, ownerId, type, groupType);

        return listCache.get(key);
    }

    /**
     * Resets the matching counter to 1 and requests the first page. The cached list is only
     * cleared when the page-1 reply arrives, so the old items stay readable meanwhile. Any
     * groupType other than "1" or "2" sends nothing.
     */
    public void refreshList(String ownerId, String type, String groupType) {
        if (StringUtils.isBlank(ownerId) || StringUtils.isBlank(type) || StringUtils.isBlank(groupType)) {
            return;
        }

        if ("1".equals(groupType)) {
            pageOfType1 = 1;
            requestPage(ownerId, type, groupType, pageOfType1);
        } else if ("2".equals(groupType)) {
            pageOfType2 = 1;
            requestPage(ownerId, type, groupType, pageOfType2);
        } else if ("0".equals(groupType)) {

        }
    }

    /**
     * Increments the counter before sending, and looks at neither hasMoreList nor any reply
     * result, so callers must gate this call themselves. For example, after refreshList sets page
     * 1, one call asks for page 2. Unlike refreshList, the arguments are not checked for blanks
     * here.
     */
    public void loadMoreList(String ownerId, String type, String groupType) {
        if ("1".equals(groupType)) {
            pageOfType1++;
            requestPage(ownerId, type, groupType, pageOfType1);
        } else if ("2".equals(groupType)) {
            pageOfType2++;
            requestPage(ownerId, type, groupType, pageOfType2);
        } else if ("0".equals(groupType)) {

        }
    }

    /**
     * Returns false when any key part is blank or no reply has been stored for the key. The null
     * check avoids unboxing a missing Boolean.
     */
    public boolean hasMoreList(String ownerId, String type, String groupType) {
        if (hasMoreCache == null || StringUtils.isBlank(ownerId) || StringUtils.isBlank(type) || StringUtils.isBlank(groupType)) {
            return false;
        }

        String key = StringUtils.format(keyFormat, ownerId, type, groupType);

        if (hasMoreCache.get(key) == null) {
            return false;
        }
        return hasMoreCache.get(key);
    }

    /**
     * Passes each reply to sendToMainThread unchanged; all cache updates happen in onMainThread.
     */
    @Override
    public void onAsynThread(Message msg) {
        this.sendToMainThread(msg);
    }

    /**
     * Reads result, req and resp from the message Bundle, updates the store that belongs to
     * msg.what, then copies ret into the event. Several cases set ret to 1 when req or resp is
     * missing, so listeners see a failure even when the network layer reported 0.
     */
    @Override
    public void onMainThread(Message msg) {
        VideoBuyRequest buyReq;
        AlbumInfoRequest albumReq;
        int ret = 0;
        boolean hasmore;
        String ownerId;
        String type;
        String groupType;
        String key;
        ArrayList<VideoItem> items;
        VideoDetailResponse videoDetailResponse;
        VideoDetailRequest latestVideoReq;
        GroupListRequest groupReq;
        GroupListResponse groupResp;
        VGPhotoListMgrEvent newMsg = new VGPhotoListMgrEvent();
        Bundle data = msg.getData();
        // Zero means success in every branch below. Bundle.getInt returns 0 for a missing key, so
        // a reply without a result reads as success.
        ret = data.getInt("result");
        newMsg.setCommandId(msg.what);

        switch (msg.what) {
            // Loading flags are cleared on every outcome so the next load for this filter can
            // start. Page, has-more, videos and total only change on success. Page 1 replaces the
            // list and later pages append to it; both paths go through block filtering.
            case 166: { // 按筛选条件加载的视频列表
                FilterListRequest request = null;
                Serializable v = data.getSerializable("req");
                // Only a FilterListRequest is accepted. Anything else leaves request null, and the
                // state update is skipped.
                if (v != null && v instanceof FilterListRequest) {
                    request = (FilterListRequest) v;
                }
                FilterListResponse response = (FilterListResponse) data.getSerializable("resp");
                if (request != null) {
                    // Looked up without creating, so a reply for a filter that was never loaded
                    // through loadFilterPage changes nothing.
                    FilterState videoState = getOrCreateFilter(request.getFilter(), false);
                    if (videoState != null) {
                        videoState.setLoading(false);
                        videoState.setLoadingMore(false);
                        if (ret == 0 && response != null) {
                            videoState.setPage(request.getPage());
                            videoState.setHasMore(response.hasMore());
                            if (request.getPage() == 1) {
                                videoState.setVideos(response.getData());
                            } else {
                                videoState.appendVideos(response.getData());
                            }
                            videoState.setTotalCount(response.getTotalCount());
                        }
                    }
                }
                break;
            }
            // The event carries the error code, type and owner. On success the video is marked as
            // bought. When the buy started from a chat message, that message is also marked in
            // PrivateVideoChatLogic.
            case 174: { // 购买视频
                buyReq = (VideoBuyRequest) data.getSerializable("req");
                BaseResponse resp2 = (VideoBuyResponse) data.getSerializable("resp");
                VideoItem video = null;
                if (resp2 != null) {
                    newMsg.errcode = resp2.getErrcode();
                }
                // Nothing can be matched without the request, so this returns before any event is
                // posted.
                if (buyReq == null) {
                    return;
                }
                newMsg.type = buyReq.getType();
                newMsg.ownerId = buyReq.getOwnerId();
                // Searches the owner's groupType "1" cache first, then filter "0". If neither
                // holds the id, a new VideoItem is built from the request fields so the event
                // still carries a video.
                video = findVideo(buyReq.getOwnerId(), buyReq.getType(), buyReq.getResId());
                if (video == null) {
                    video = findVideoById(buyReq.getResId());
                }
                if (video == null) {
                    video = new VideoItem();
                    video.id = buyReq.getResId();
                    video.type = buyReq.getType();
                    video.thumbUrl = buyReq.getThumbUrl();
                    video.originUrl = buyReq.getAlbumUrl();
                }
                if (ret == 0) {
                    if (video != null) {
                        video.setHasBuyed(1);
                    }
                    // After the message is marked as bought, the list from
                    // getLocalHistoryMessages(3) is searched. The first entry whose msgId and
                    // uucid both match is flagged, and the search stops there.
                    if (buyReq.getMsg() != null) {
                        PrivateVideoChatLogic.getInstance().setPrivateVideoBuy(buyReq.getMsg());
                        List<UMessage> histories = PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3);
                        if (histories != null && histories.size() > 0) {
                            String msgId = buyReq.getMsg().getMsgId();
                            String uucid = buyReq.getMsg().getUucid();
                            for (int i = 0; i < histories.size(); i++) {
                                if (!msgId.equals(histories.get(i).getMsgId()) || !uucid.equals(histories.get(i).getUucid())) {
                                    continue;
                                }
                                histories.get(i).setHasBuyPrivateVideo(true);
                                break;
                            }
                        }
                    }
                }

                newMsg.video = video;
                break;
            }
            // A missing req or resp counts as failure. On success the list for the request's key
            // is reused, cleared for page 1, extended with the returned items and stored back. The
            // has-more flag is then set from the response's more value.
            case 178: { // 分组列表
                groupReq = (GroupListRequest) data.getSerializable("req");
                groupResp = (GroupListResponse) data.getSerializable("resp");
                if (groupReq == null || groupResp == null) {
                    ret = 1;
                }
                if (ret == 0) {
                    if (listCache == null) {
                        listCache = new HashMap<String, ArrayList<VideoItem>>();
                    }
                    ownerId = groupReq.getTid();
                    type = groupReq.getType();
                    groupType = groupReq.getGroupType();
                    key = StringUtils.format(keyFormat, ownerId, type, groupType);
                    newMsg.ownerId = ownerId;
                    newMsg.type = type;
                    newMsg.groupType = groupType;
                    items = listCache.get(key);
                    if (items == null) {
                        items = new ArrayList<VideoItem>();
                    }
                    // Clears in place, so references that getCachedList handed out earlier see the
                    // new contents.
                    if (groupReq.getPage() == 1) {
                        items.clear();
                    }
                    // The list is stored even when the reply has no data. A page-1 reply with no
                    // items therefore leaves an empty list, which callers can tell apart from null
                    // ("never loaded").
                    if (!ArrayUtils.isEmptyArray(groupResp.getData())) {
                        items.addAll(ArrayUtils.toArrayList(groupResp.getData()));
                        listCache.put(key, items);
                    } else {
                        listCache.put(key, items);
                    }
                    // Any value other than "1", including null, counts as no more pages.
                    hasmore = "1".equals(groupResp.getMore());
                    if (hasMoreCache == null) {
                        hasMoreCache = new HashMap<String, Boolean>();
                    }
                    hasMoreCache.put(key, hasmore);
                }
                break;
            }
            // Status replies change no cache. They only turn a missing req or resp into a failure
            // before the event is posted.
            case 153: { // 视频状态
                VideoStatusRequest videoStatusRequest = (VideoStatusRequest) data.getSerializable("req");
                VideoStatusResponse videoStatusResponse = (VideoStatusResponse) data.getSerializable("resp");
                if (videoStatusRequest == null || videoStatusResponse == null) {
                    ret = 1;
                }
                break;
            }
            // Album replies are handled like status replies: nothing is cached, and a missing req
            // or resp only marks the result as failure.
            case 154: { // 相册信息
                albumReq = (AlbumInfoRequest) data.getSerializable("req");
                AlbumInfoResponse albumResponse = (AlbumInfoResponse) data.getSerializable("resp");
                if (albumReq == null || albumResponse == null) {
                    ret = 1;
                }
                break;
            }
            // On success the requested id gets isHead "1". Every other item gets "0" in the
            // current user's cached lists for type "2" and type "1", both with groupType "1". Each
            // list is walked in full, so no other item keeps "1".
            case 155: { // 设置头像视频后更新缓存中的 isHead
                latestVideoReq = (VideoDetailRequest) data.getSerializable("req");
                videoDetailResponse = (VideoDetailResponse) data.getSerializable("resp");
                if (latestVideoReq == null || videoDetailResponse == null) {
                    ret = 1;
                }
                if (ret == 0) {
                    items = getCachedList(TIKChatApp.getInstance().getCurrentUserId(), "2", "1");
                    if (items != null && items.size() > 0) {
                        for (VideoItem item : items) {
                            if (item.id.equals(latestVideoReq.getId())) {
                                item.isHead = "1";
                            } else {
                                item.isHead = "0";
                            }
                        }
                    }

                    items = getCachedList(TIKChatApp.getInstance().getCurrentUserId(), "1", "1");
                    if (items != null && items.size() > 0) {
                        for (VideoItem item : items) {
                            if (item.id.equals(latestVideoReq.getId())) {
                                item.isHead = "1";
                            } else {
                                item.isHead = "0";
                            }
                        }
                    }
                }
                break;
            }
            // The returned video is stored in typedVideos under the uid that was requested,
            // replacing an older copy with the same id. The result code is not checked here, only
            // that the response has data.
            case 169: { // 用户视频
                GetVideoDetailRequest req2 = (GetVideoDetailRequest) data.getSerializable("req");
                if (req2 != null) {
                    ownerId = req2.getUid();
                    UserInfoResponse resp2 = (UserInfoResponse) data.getSerializable("resp");
                    if (resp2 != null && resp2.getData() != null) {
                        this.updateTypedVideo(ownerId, resp2.getData());
                    }
                }

                break;
            }
            default: {
                break;
            }
        }

        // Set after the switch so that failures set by the cases above reach listeners.
        newMsg.setResult(ret);

        EventBus.getDefault().post(newMsg);
    }

    /**
     * Searches only the groupType "1" cache for this owner and type. It returns null when videoId
     * is empty or that list was never loaded. The local variable hides the listCache field.
     */
    public VideoItem findVideo(String ownerId, String type, String videoId) {

        ArrayList<VideoItem> listCache;

        if (StringUtils.isNullOrEmpty(videoId)) {
            return null;
        }

        listCache = this.getCachedList(ownerId, type, "1");

        if (listCache == null) {
            return null;
        }

        for (VideoItem item : listCache) {
            if (item.getId().equals(videoId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Creates the filter's state on first use. It skips the call while a request for that filter
     * is pending, so each filter has at most one request in flight until the reply (command 166)
     * clears the flag. With refresh true it asks for the page after the stored one (page 2 after
     * the first load) and sets loadingMore. With false it asks for page 1 and sets loading.
     * refreshFilter passes false and loadMoreFilter passes true.
     */
    private void loadFilterPage(String filter, boolean refresh) {
        FilterState videoState = getOrCreateFilter(filter, true);
        if (videoState == null) {
            return;
        }
        if (videoState.isLoading() || videoState.isLoadingMore()) {
            return;
        }

        int page = 1;
        if (refresh) {
            page = videoState.getPage() + 1;
            videoState.setLoadingMore(true);
        } else {
            videoState.setLoading(true);
        }

        FilterListRequest request = new FilterListRequest();
        request.setPage(page);
        request.setFilter(filter);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Joins the item ids into one comma-separated string and sends it with the type. It sends
     * nothing for an empty type or an empty list.
     */
    public void requestVideoStatus(String type, ArrayList<VideoItem> videoItems) {

        VideoStatusRequest videoStatusRequest;
        String videoIds;
        StringBuilder stringBuilder;
        int index = 0;

        if (StringUtils.isNullOrEmpty(type)) {
            return;
        }

        if (videoItems == null || videoItems.size() == 0) {
            return;
        }

        videoStatusRequest = new VideoStatusRequest();
        videoStatusRequest.setType(type);
        stringBuilder = new StringBuilder();
        // The first id is appended before the loop. The loop then adds a comma for every later
        // item, plus that item's id when it is non-empty. For example, ids a, null and c give
        // "a,,c".
        stringBuilder.append(videoItems.get(0).id);

        for (VideoItem item : videoItems) {
            if (index > 0) {
                stringBuilder.append(",");

                if (!StringUtils.isNullOrEmpty(item.id)) {
                    stringBuilder.append(item.id);
                }
            }

            index++;
        }

        videoIds = stringBuilder.toString();

        // Only stops the request when the joined string is empty, for example a single item whose
        // id is empty.
        if (StringUtils.isNullOrEmpty(videoIds)) {
            return;
        }

        videoStatusRequest.setIds(videoIds);

        HttpRequestManager.getInstance().request(videoStatusRequest, this);
    }

    public void refreshFilter(String filter) {
        loadFilterPage(filter, false);
    }

    public void loadMoreFilter(String filter) {
        loadFilterPage(filter, true);
    }

    /**
     * Looked up without creating, so an unknown or empty filter reports false.
     */
    public boolean hasMoreFilter(String filter) {
        FilterState videoState = getOrCreateFilter(filter, false);
        if (videoState != null) {
            return videoState.hasMore();
        }
        return false;
    }

    /**
     * Returns the state's own list, not a copy. It returns null for an unknown or empty filter, or
     * before that filter's first successful page.
     */
    public List<VideoItem> getFilterVideos(String filter) {
        FilterState videoState = getOrCreateFilter(filter, false);
        if (videoState != null) {
            return videoState.getVideos();
        }
        return null;
    }

    /**
     * The reply is handled as command 169, which stores the returned video under uid in
     * typedVideos.
     */
    public void requestUserVideo(String uid, String vid) {
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(vid)) {
            return;
        }

        GetVideoDetailRequest req = new GetVideoDetailRequest();
        req.setUid(uid);
        req.setVid(vid);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Requires url, thumbUrl and type. The reply (command 154) only posts an event and caches
     * nothing.
     */
    public void requestAlbumInfo(String url, String thumbUrl, String type) {

        AlbumInfoRequest albumInfoReq;

        if (StringUtils.isNullOrEmpty(url) || StringUtils.isNullOrEmpty(thumbUrl)) {
            return;
        }

        if (StringUtils.isNullOrEmpty(type)) {
            return;
        }

        albumInfoReq = new AlbumInfoRequest();
        albumInfoReq.setAlbumUrl(url);
        albumInfoReq.setThumbUrl(thumbUrl);
        albumInfoReq.setType(type);

        HttpRequestManager.getInstance().request(albumInfoReq, this);
    }

    /**
     * Sends only the item's id. On success the reply (command 155) updates the isHead flags in the
     * current user's cached lists.
     */
    public void requestVideoDetail(VideoItem item) {

        VideoDetailRequest videoDetailRequest;

        if (item == null) {
            return;
        }

        if (StringUtils.isNullOrEmpty(item.id)) {
            return;
        }

        videoDetailRequest = new VideoDetailRequest();
        videoDetailRequest.setId(item.id);

        HttpRequestManager.getInstance().request(videoDetailRequest, this);
    }

    /**
     * An empty filter always gives null. For any non-empty filter the map is created, even on a
     * lookup that does not create a state.
     */
    private FilterState getOrCreateFilter(String filter, boolean createIfNotExist) {
        if (!StringUtils.isEmpty(filter)) {
            if (filterStates == null) {
                filterStates = new LinkedHashMap<String, FilterState>();
            }
            FilterState v = filterStates.get(filter);
            if (v == null && createIfNotExist) {
                v = new FilterState(filter);
                filterStates.put(filter, v);
            }
            return v;
        }
        return null;
    }

    /**
     * Paging state for one filter. page is the last page stored and starts at 1. loading and
     * loadingMore are in-flight guards that loadFilterPage sets and the reply clears. videos is
     * the accumulated list after block filtering.
     */
    public static class FilterState {
        private String filter;
        private List<VideoItem> videos;
        private int totalCount;
        /**
         * Starting at 1 means a load-more before any successful reply asks for page 2.
         */
        private int page = 1;
        private boolean loading = false;
        private boolean loadingMore = false;
        private boolean hasMore = false;

        public FilterState(String filter) {
            this.filter = filter;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public boolean isLoading() {
            return loading;
        }

        public boolean isLoadingMore() {
            return loadingMore;
        }

        public boolean hasMore() {
            return hasMore;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public void setLoadingMore(boolean loadingMore) {
            this.loadingMore = loadingMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        // 私有方法：过滤黑名单用户的视频
        private List<VideoItem> removeBlocked(List<VideoItem> videoList) {
            // Removes in place every video whose user UId equals a blocked anchor's UId, and
            // returns the same list. Items without user info are kept. A missing or empty block
            // list leaves the input untouched. Matches are collected first and removed with
            // removeAll after the loops, because removing inside the index loop would skip the
            // element that follows each removal.
            ArrayList<AnchorProfile> mseletdBlocks = LogicBlackMgr.getInstance().getBlockList();
            if (mseletdBlocks == null || mseletdBlocks.size() == 0) {
                return videoList;
            }
            if (videoList == null || videoList.size() == 0) {
                return videoList;
            }
            ArrayList<VideoItem> removedItems = new ArrayList<>();
            for (int i = 0; i < mseletdBlocks.size(); i++) {

                AnchorProfile anchor = mseletdBlocks.get(i);

                for (int j = 0; j < videoList.size(); j++) {
                    VideoItem item = videoList.get(j);
                    if (item == null || item.toUserInfo() == null) {
                        continue;
                    }
                    if (anchor.getUId().equals(item.toUserInfo().getUId())) {// 过滤主播黑名单视频
                        removedItems.add(item);
                    }
                }
            }
            videoList.removeAll(removedItems);
            return videoList;
        }

        public List<VideoItem> getVideos() {
            return videos;
        }

        /**
         * Filters the given list in place before keeping it, so the caller's own list object loses
         * its blocked items. A null list is stored as null.
         */
        public void setVideos(List<VideoItem> videos) {
            removeBlocked(videos);
            this.videos = videos;
        }

        /**
         * A null or empty page changes nothing. When no list exists yet, the page becomes the list
         * through setVideos; otherwise it is filtered and appended to the existing list.
         */
        public void appendVideos(List<VideoItem> newVideos) {
            if (newVideos != null && newVideos.size() > 0) {
                List<VideoItem> videoList = this.videos;
                if (videoList != null) {
                    removeBlocked(newVideos);
                    videoList.addAll(newVideos);
                } else {
                    setVideos(newVideos);
                }
            }
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Posted once per handled reply. Fields that the case for msg.what does not set stay null:
     * groupType is only filled by group-list replies, and video only by buy replies.
     */
    public static class VGPhotoListMgrEvent extends EventBase {
        public String type;
        public String groupType;
        public String errcode;
        public String ownerId;
        public VideoItem video;
    }

    /**
     * If an item with the same id is already stored, it is removed and the new video is appended
     * in its place. Otherwise the new video is appended.
     */
    private void updateTypedVideo(String type, VideoItem video) {
        // Here type is the owner uid from the user-video reply. A blank key or a null video is
        // ignored.
        if (StringUtils.isEmpty(type) || video == null) {
            return;
        }
        if (this.typedVideos == null) {
            this.typedVideos = new LinkedHashMap<>();
        }
        List<VideoItem> videos = this.typedVideos.get(type);
        if (videos == null) {
            videos = new ArrayList<>();
            videos.add(video);
            this.typedVideos.remove(type);
            this.typedVideos.put(type, videos);
        } else {
            for (VideoItem item : videos) {
                if (item.getId().equals(video.getId())) {
                    // The method returns right after the list changes, so the for-each iterator is
                    // never used after the list has changed.
                    videos.remove(item);
                    videos.add(video);
                    return;
                }
            }
            // Reached only when no stored item has the same id, so this method never puts two
            // items with one id into a list.
            videos.add(video);
        }
    }

    /**
     * Returns null for empty arguments, before any user video was stored, or when the uid has no
     * video with that id. type is the uid key that updateTypedVideo uses.
     */
    public VideoItem findTypedVideo(String type, String id) {
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(id)) {
            return null;
        }
        if (this.typedVideos == null) {
            return null;
        }
        List<VideoItem> videos = this.typedVideos.get(type);
        if (videos == null) {
            return null;
        }
        for (VideoItem item : videos) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Checks type and ownerId but not resId. When the buy starts from a chat message, the request
     * also carries its uucid, the message itself and any sourceType from its extra params. The buy
     * reply later uses that message to flag the local chat history.
     */
    public void requestBuyVideo(String type, String resId, String ownerId, String thumbUrl, String albumUrl, UMessage msg) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        if (StringUtils.isEmpty(ownerId)) {
            return;
        }

        VideoBuyRequest request = new VideoBuyRequest();
        request.setType(type);
        request.setResId(resId);
        request.setOwnerId(ownerId);
        request.setThumbUrl(thumbUrl);
        request.setAlbumUrl(albumUrl);

        if (msg != null) {
            request.setUucid(msg.getUucid());
            request.setMsg(msg);
            HashMap<String, String> extraParams = msg.getExtra_params_video_game();
            if (extraParams != null && extraParams.containsKey("sourceType")) {
                request.setSourceType(extraParams.get("sourceType"));
            }
        }

        HttpRequestManager.getInstance().request(request, this);
    }

}
