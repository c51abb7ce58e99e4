/*
 * Caches per-video comment pages and like, comment and share counts, sends the requests that fill
 * the cache, and applies their results. Each public request method first sets a busy flag (per
 * kind, or per video for comment lists), then passes a request to HttpRequestManager with this
 * manager as the handler. Results come in through onAsynThread and are forwarded to onMainThread.
 * dispatchResult then picks a branch by command number, updates the cached VideoCommentState and
 * clears the flag. Most results end by posting a VideoCommentEvent on EventBus. The getters only
 * read the cache and return zero, false or null for unknown videos.
 */
package com.lorrarel.tik.logic;

import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.CommentItem;
import com.lorrarel.tik.logic.api.CommentListRequest;
import com.lorrarel.tik.logic.api.CommentListResponse;
import com.lorrarel.tik.logic.api.CommentPostRequest;
import com.lorrarel.tik.logic.api.VideoBatchRequest;
import com.lorrarel.tik.logic.api.VideoDetailRequest;
import com.lorrarel.tik.logic.api.VideoDetailResponse;
import com.lorrarel.tik.logic.api.VideoInfo;
import com.lorrarel.tik.logic.api.VideoListResponse;
import com.lorrarel.tik.logic.api.VideoQueryRequest;
import com.lorrarel.tik.logic.api.VideoStatusRequest;
import com.lorrarel.tik.logic.cache.LruCache;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class LogicVideoCommentMgr extends AsyncMessageHandler {
    /**
     * Keyed by video id. It stays null until the first getOrCreateState call with a non-empty id.
     */
    private LruCache<String, VideoCommentState> commentCache;
    /**
     * Each busy flag covers one request kind and is shared by all videos. While it is set, a new
     * request of that kind for any video is dropped silently. It is cleared only when the matching
     * command reaches dispatchResult.
     */
    private boolean commentSending;
    private boolean countsLoading;
    private boolean detailLoading;
    private boolean likeInProgress;
    private boolean unlikeInProgress;
    private static volatile LogicVideoCommentMgr _instance = null;

    /**
     * videoId is filled for detail results that carry their request and for successful like and
     * unlike results. Comment-list, comment-post and batch results post it as null.
     */
    public static class VideoCommentEvent extends EventBase {
        public String videoId;
    }

    /**
     * The startId cursor holds the id of the last loaded comment and is the start point for the
     * next page. The comment count is kept as text and is parsed only by getCommentNumInt.
     */
    public static class VideoCommentState {
        private List<CommentItem> comments;
        private int likeNum;
        private boolean liked;
        private boolean loading;
        private boolean hasMore;
        private String commentNum;
        private int shareNum;
        private String startId;
        private String vid;
        private boolean loadingMore;

        public int getLikeNum() {
            if (this.likeNum > 0) {
                return this.likeNum;
            }
            return 0;
        }

        public String getCommentNum() {
            return this.commentNum;
        }

        public int getShareNum() {
            return this.shareNum;
        }

        public boolean isLiked() {
            return this.liked;
        }

        public boolean isLoading() {
            return this.loading;
        }

        public boolean hasMore() {
            return this.hasMore;
        }

        public boolean isLoadingMore() {
            return this.loadingMore;
        }

        public List<CommentItem> getComments() {
            return this.comments;
        }

        public String getStartId() {
            return this.startId;
        }

        public void setComments(List<CommentItem> comments) {
            this.comments = comments;
        }

        /**
         * A null list keeps the stored list. Without a stored list the page becomes it; otherwise
         * the page is appended in place, so the stored list must accept addAll.
         */
        public void appendComments(List<CommentItem> comments) {
            if (this.comments == null) {
                setComments(comments);
            } else if (comments != null) {
                this.comments.addAll(comments);
            }
        }

        /**
         * Negative values are ignored and zero is accepted. An unlike at a count of 0 would give
         * -1, so the count stays 0.
         */
        public void setLikeNum(int likeNum) {
            if (likeNum >= 0) {
                this.likeNum = likeNum;
            }
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setLoadingMore(boolean loadingMore) {
            this.loadingMore = loadingMore;
        }

        /**
         * A null or empty cursor resets to "0", which loadComments and dispatchResult treat as the
         * first page.
         */
        public void setStartId(String startId) {
            if (StringUtils.isEmpty(startId)) {
                this.startId = "0";
            } else {
                this.startId = startId;
            }
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Unlike setLikeNum, this also ignores zero, so a server share count of 0 never replaces
         * an earlier positive count.
         */
        public void setShareNum(int shareNum) {
            if (shareNum > 0) {
                this.shareNum = shareNum;
            }
        }

        /**
         * The comment list stays null until the first page arrives.
         */
        public VideoCommentState() {
            this.loading = false;
            this.loadingMore = false;
            this.hasMore = false;
            this.startId = "0";
            this.commentNum = "0";
            this.liked = false;
            this.likeNum = 0;
            this.shareNum = 0;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    private LogicVideoCommentMgr() {
        this.commentCache = null;
        this.detailLoading = false;
        this.countsLoading = false;
        this.likeInProgress = false;
        this.unlikeInProgress = false;
        this.commentSending = false;
    }

    /**
     * Double-checked locking on the volatile field builds a single instance even when threads race
     * on the first call.
     */
    public static LogicVideoCommentMgr getInstance() {
        if (_instance == null) {
            synchronized (LogicVideoCommentMgr.class) {
                if (_instance == null) {
                    _instance = new LogicVideoCommentMgr();
                }
            }
        }
        return _instance;
    }

    /**
     * A null or empty id returns null even when createIfMissing is true, so every caller checks
     * for null. With createIfMissing false, no entry is ever added.
     */
    public VideoCommentState getOrCreateState(String videoId, boolean createIfMissing) {
        VideoCommentState state = null;
        if (!StringUtils.isEmpty(videoId)) {
            if (this.commentCache == null) {
                this.commentCache = new LruCache<>(20);
            }
            state = this.commentCache.get(videoId);
            if (state == null && createIfMissing) {
                state = new VideoCommentState();
                state.setVid(videoId);
                this.commentCache.put(videoId, state);
            }
        }
        return state;
    }

    /**
     * Returns the cached like count, falling back to the item's own count when nothing is cached yet.
     */
    public String getLikeNumTextForItem(VideoItem item) {
        int n = 0;
        if (item == null || StringUtils.isEmpty(item.id)) {
            return "0";
        }
        // This getter creates a cache entry for the item. The id-based getters below pass false
        // and never do.
        VideoCommentState state = getOrCreateState(item.id, true);
        n = state.getLikeNum();
        // A cached count of 0 is treated as unknown. For example, cached 0 with
        // item.getVideoLikes() returning 12 stores 12 and returns "12". If that call throws, "0"
        // is returned and nothing is stored.
        if (n <= 0) {
            try {
                n = item.getVideoLikes();
                state.setLikeNum(n);
            } catch (Exception e) {
                n = 0;
            }
        }
        return "" + n;
    }

    /**
     * For an unknown or empty id, these read-only getters return "0", 0, false or null.
     */
    public String getLikeNumText(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return "" + state.getLikeNum();
        }
        return "0";
    }

    public int getLikeNum(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return state.getLikeNum();
        }
        return 0;
    }

    public String getShareNumText(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return "" + state.getShareNum();
        }
        return "0";
    }

    public int getShareNum(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return state.getShareNum();
        }
        return 0;
    }

    public boolean isVideoLiked(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return state.isLiked();
        }
        return false;
    }

    public String getCommentNumText(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        // Empty or null stored text also reads as "0".
        if (state == null || StringUtils.isEmpty(state.commentNum)) {
            return "0";
        }
        return state.getCommentNum();
    }

    public int getCommentNumInt(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        // Text that is not an integer, or is zero or negative, yields 0. For example, "abc" and
        // "-3" both return 0.
        if (state != null && !StringUtils.isEmpty(state.commentNum)) {
            try {
                int num = Integer.parseInt(state.commentNum);
                if (num > 0) {
                    return num;
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Returns the cached list object itself, not a copy. A later page is appended into this same
     * list, while a refresh swaps in a new one.
     */
    public List<CommentItem> getCommentList(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return state.getComments();
        }
        return null;
    }

    public void refreshComments(String videoId) {
        loadComments(videoId, false);
    }

    public void loadMoreComments(String videoId) {
        loadComments(videoId, true);
    }

    /**
     * Only one list request runs per video: a refresh or load-more is dropped while either loading
     * flag is set. A refresh always starts from "0". A load-more sends the stored cursor, which is
     * still "0" before any page arrives, so dispatchResult then treats its answer as a first page.
     */
    private void loadComments(String videoId, boolean loadMore) {
        VideoCommentState state = getOrCreateState(videoId, true);
        if (state != null && !state.isLoading() && !state.isLoadingMore()) {
            String startId;
            if (loadMore) {
                startId = state.getStartId();
                state.setLoadingMore(true);
            } else {
                startId = "0";
                state.setLoading(true);
            }
            CommentListRequest req = new CommentListRequest();
            req.setStartId(startId);
            req.setVid(videoId);
            HttpRequestManager.getInstance().request(req, this);
        }
    }

    /**
     * The like request is sent here, but the count and liked flag change only when command 159
     * succeeds.
     */
    public void likeVideo(String videoId) {
        if (!this.likeInProgress) {
            if (!StringUtils.isEmpty(videoId)) {
                this.likeInProgress = true;
                VideoQueryRequest req = new VideoQueryRequest();
                req.setVid(videoId);
                HttpRequestManager.getInstance().request(req, this);
            }
        }
    }

    /**
     * Like likeVideo, the cached state changes only when command 162 succeeds.
     */
    public void unlikeVideo(String videoId) {
        if (!this.unlikeInProgress) {
            if (!StringUtils.isEmpty(videoId)) {
                this.unlikeInProgress = true;
                VideoStatusRequest req = new VideoStatusRequest();
                req.setVid(videoId);
                HttpRequestManager.getInstance().request(req, this);
            }
        }
    }

    /**
     * The id string goes to the batch request unchanged, and VideoBatchRequest sets its format.
     * Counts return as command 167.
     */
    public void loadCommentCounts(String videoIds) {
        if (!this.countsLoading) {
            if (!StringUtils.isEmpty(videoIds)) {
                this.countsLoading = true;
                VideoBatchRequest req = new VideoBatchRequest();
                req.setVids(videoIds);
                HttpRequestManager.getInstance().request(req, this);
            }
        }
    }

    /**
     * The answer arrives as command 160 and refreshes counts and the liked flag for this video.
     */
    public void loadVideoDetail(String videoId) {
        if (!this.detailLoading) {
            if (!StringUtils.isEmpty(videoId)) {
                this.detailLoading = true;
                VideoDetailRequest req = new VideoDetailRequest();
                req.setVid(videoId);
                HttpRequestManager.getInstance().request(req, this);
            }
        }
    }

    /**
     * Needs a non-empty videoId, uid and text. authorId and targetId are passed through as given.
     * Dropped input leaves commentSending unset. Neither this method nor command 158 changes the
     * cached list or count.
     */
    public void sendComment(String videoId, String uid, String commentText, String authorId, String targetId) {
        if (!this.commentSending) {
            if (!StringUtils.isEmpty(videoId)) {
                if (!StringUtils.isEmpty(uid)) {
                    if (StringUtils.isEmpty(commentText)) {
                        return;
                    }
                    this.commentSending = true;
                    CommentPostRequest req = new CommentPostRequest();
                    req.setVid(videoId);
                    req.setUid(uid);
                    req.setText(commentText);
                    req.setAuthorId(authorId);
                    req.setTargetId(targetId);
                    HttpRequestManager.getInstance().request(req, this);
                }
            }
        }
    }

    @Override
    public void onAsynThread(Message msg) {
        // Nothing is handled off the main thread. Each message is passed on through
        // sendToMainThread, so the cache is touched only from onMainThread.
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        Serializable req = null;
        Serializable resp;
        int result;
        // A message with no data bundle counts as a failure with result 1 and no request. For
        // command 157 that means no update and no event. Any other command still has its busy flag
        // cleared.
        if (msg.peekData() != null) {
            req = msg.getData().getSerializable("req");
            resp = msg.getData().getSerializable("resp");
            result = msg.getData().getInt("result");
        } else {
            resp = null;
            result = 1;
        }
        dispatchResult(msg.what, result, req, resp);
    }

    /**
     * A result of 0 means success. Any other code leaves the cached values as they were but still
     * clears the command's loading or busy flag.
     */
    private void dispatchResult(int cmd, int result, Object req, Object resp) {
        String videoId = null;
        switch (cmd) {
            // comment list page
            case 157: {
                if (req != null) {
                    CommentListRequest r = (CommentListRequest) req;
                    VideoCommentState state = getOrCreateState(r.getVid(), false);
                    // With no cached entry for the video, the result is dropped, its loading flags
                    // stay as they are, and no event is posted.
                    if (state == null) {
                        return;
                    }
                    state.setLoading(false);
                    state.setLoadingMore(false);
                    if (result == 0 && resp != null) {
                        CommentListResponse resp2 = (CommentListResponse) resp;
                        state.setHasMore(resp2.hasMore());
                        // hasMore and the comment count come from the response even when the page
                        // is empty.
                        state.setCommentNum(resp2.getVideoComments());
                        List<CommentItem> newList = resp2.getData();
                        // The request's cursor, not the response, chooses between replacing and
                        // appending: "0" or empty replaces the list, and anything else appends.
                        if (StringUtils.isEmpty(r.getStartId()) || r.getStartId().equals("0")) {
                            state.setComments(newList);
                        } else {
                            state.appendComments(newList);
                        }
                        // The cursor moves to the last comment's id in this page, so a page ending
                        // in id "981" makes the next load-more start from "981". An empty page
                        // keeps the old cursor.
                        if (newList != null && newList.size() > 0) {
                            state.setStartId(resp2.getData().get(newList.size() - 1).getId());
                        }
                    }
                } else {
                    return;
                }
                break;
            }
            // comment posted
            case 158:
                // Only the busy flag is reset; the cache is left unchanged.
                this.commentSending = false;
                break;
            // video detail
            case 160: {
                // Cleared before the result check, so a failed detail request does not block later
                // ones.
                this.detailLoading = false;
                if (req != null) {
                    videoId = ((VideoDetailRequest) req).getVid();
                }
                if (result == 0 && resp != null) {
                    VideoDetailResponse videoResp = (VideoDetailResponse) resp;
                    if (videoResp.getData() != null) {
                        // The response-level like flag is copied onto the item first, so setLiked
                        // below reads it from the item.
                        videoResp.getData().setIsLike(videoResp.getIsLike());
                        // If the request was missing, videoId is null and getOrCreateState returns
                        // null, so nothing is stored.
                        VideoCommentState state2 = getOrCreateState(videoId, true);
                        if (state2 != null) {
                            VideoInfo item = videoResp.getData();
                            state2.setCommentNum(item.getVideoComments());
                            state2.setLiked(item.getIsLike());
                            state2.setLikeNum(item.getLikeNum());
                            state2.setShareNum(item.getShareNum());
                        }
                    }
                }
                break;
            }
            // unlike
            case 162: {
                this.unlikeInProgress = false;
                if (result == 0 && req != null) {
                    videoId = ((VideoStatusRequest) req).getVid();
                    VideoCommentState state2 = getOrCreateState(videoId, true);
                    if (state2 != null) {
                        // The count is adjusted by one locally instead of being fetched again. At
                        // 0, the result -1 is rejected by setLikeNum, so the count stays 0.
                        state2.setLikeNum(state2.getLikeNum() - 1);
                        state2.setLiked(false);
                    }
                }
                break;
            }
            // batch video info
            case 167: {
                this.countsLoading = false;
                if (result == 0 && resp != null) {
                    VideoListResponse listResp = (VideoListResponse) resp;
                    if (listResp.getData() != null) {
                        // Each returned video is applied in turn; the batch never changes the
                        // liked flag.
                        for (VideoInfo item : listResp.getData()) {
                            applyVideoDetail(item);
                        }
                    }
                }
                break;
            }
            // like
            case 159: {
                this.likeInProgress = false;
                if (result == 0 && req != null) {
                    videoId = ((VideoQueryRequest) req).getVid();
                    VideoCommentState state2 = getOrCreateState(videoId, true);
                    if (state2 != null) {
                        // The cached count rises by one without a refetch, so 12 becomes 13, and
                        // liked is set.
                        state2.setLikeNum(state2.getLikeNum() + 1);
                        state2.setLiked(true);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Reached by every branch except the early returns for command 157, including failed
        // results, so listeners also hear about failures.
        VideoCommentEvent event = new VideoCommentEvent();
        event.videoId = videoId;
        event.setCommandId(cmd);
        event.setResult(result);
        EventBus.getDefault().post(event);
    }

    /**
     * Creates entries for videos not yet cached. Items with a null or empty vid are skipped
     * because getOrCreateState returns null. A share count of 0 is ignored by setShareNum.
     */
    private void applyVideoDetail(VideoInfo item) {
        if (item != null) {
            VideoCommentState state = getOrCreateState(item.getVid(), true);
            if (state != null) {
                state.setCommentNum(item.getVideoComments());
                state.setLikeNum(item.getLikeNum());
                state.setShareNum(item.getShareNum());
            }
        }
    }

    /**
     * Whether another page of comments can be loaded for the video.
     */
    public boolean clearLoadingMore(String videoId) {
        return hasMoreComments(videoId);
    }

    /**
     * Delegates to getLikeNumTextForItem, so it returns the item's like-count text and may create
     * a cache entry.
     */
    public String getCommentCountText(VideoItem item) {
        return getLikeNumTextForItem(item);
    }

    /**
     * False when the video was never cached or when its last list response reported no more pages.
     */
    public boolean hasMoreComments(String videoId) {
        VideoCommentState state = getOrCreateState(videoId, false);
        if (state != null) {
            return state.hasMore();
        }
        return false;
    }
}
