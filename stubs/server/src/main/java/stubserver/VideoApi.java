/*
 * Part of the stand-in backend (see StubServer): short videos and albums. A user's album holds
 * items of two types, "1" locked (private: others buy them to watch) and "2" public; the files
 * themselves come through the upload route (ProfileApi) and are served back from /files/. The
 * approved items of every user, public and locked, make the feed. Items are liked per user, commented on (a reply names the
 * comment it answers) and shared (ShareApi counts the reports). The stand-in has no reviewer, so
 * a saved item is approved at once; buying a locked item makes an order that stays unpaid, and a
 * locked item's file URL (albumUrl) goes only to its owner and to VIP users.
 *
 * Routes (route -> request class -> response class):
 *   album/save/{type}           request.AlbumInfoRequest {type, albumUrl, thumbUrl}
 *                               -> request.AlbumInfoResponse {data: {resourceId}}
 *   album/grouplist/{type}/{groupType}?tid&page&size
 *                               api.GroupListRequest -> api.GroupListResponse {data: VideoItem[], more, totalCount}
 *                               (groupType "1" approved items, "2" items under review, the owner's only)
 *   album/single/{uid}/{vid}    api.GetVideoDetailRequest -> api.UserInfoResponse {data: VideoItem}
 *   album/setcover              request.VideoDetailRequest {id} -> request.VideoDetailResponse
 *   album/delete/{type}         request.VideoStatusRequest {id: "a,b", type} -> request.VideoStatusResponse
 *   album/buy/{type}            request.VideoBuyRequest {resId, ownerId, thumbUrl, albumUrl, uucid, sourceType}
 *                               -> request.VideoBuyResponse (unpaid: errcode "200136", as the app's card sheet expects)
 *   album/more/matchs?page&filter
 *                               request.FilterListRequest -> request.FilterListResponse {data: VideoItem[], more, totalCount}
 *   video/statistics            api.VideoBatchRequest {vids: "a,b"} -> api.VideoListResponse {data: VideoInfo[]}
 *   video/statistics/{vid}      api.VideoDetailRequest -> api.VideoDetailResponse {data: VideoInfo, isLike}
 *   video/like                  api.VideoQueryRequest {vid} -> api.VideoQueryResponse
 *   video/dislike               api.VideoStatusRequest {vid} -> api.VideoStatusResponse (takes the like back,
 *                               as LogicVideoCommentMgr.unlikeVideo uses it)
 *   video/comment/list/{vid}?startId&page&size
 *                               api.CommentListRequest -> api.CommentListResponse {data: CommentItem[], more, videoComments}
 *   video/comment/save          api.CommentPostRequest {vid, uid, text, authorId, targetId} -> api.CommentPostResponse
 *                               (the video's owner gets a push, PushApi)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VideoApi {
    /** Rows per feed page (FilterListRequest sends no size). */
    static final int FEED_PAGE = 20;
    /** Rows per page when a list request sends no size. */
    static final int DEFAULT_PAGE = 10;
    static final int DEFAULT_COMMENTS = 20;
    /** The errcode the app answers with its card (diamond) sheet: the item was not paid for. */
    static final String UNPAID = "200136";

    private VideoApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        VideoStore videos = store.videos;

        s.route("album/save/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String type = tail(c.route, "album/save/");
            if (!VideoStore.TYPE_LOCKED.equals(type) && !VideoStore.TYPE_PUBLIC.equals(type)) {
                return s.error(2, "unknown album type");
            }
            String albumUrl = c.param("albumUrl");
            String thumbUrl = c.param("thumbUrl");
            if (blank(albumUrl) || blank(thumbUrl)) {
                return s.error(2, "file and cover are needed");
            }
            VideoStore.Item it = videos.add(c.caller.uid, type, albumUrl, thumbUrl);
            countItems(videos, c.caller);
            JsonObject data = new JsonObject();
            data.addProperty("resourceId", it.id);
            return s.ok(data);
        });

        s.route("album/grouplist/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String[] p = tail(c.route, "album/grouplist/").split("/");
            if (p.length != 2) {
                return s.error(2, "type and group needed");
            }
            String type = p[0];
            String group = p[1];
            Account owner = store.byUid(c.query.get("tid"));
            if (owner == null) {
                return s.error(404, "no such user");
            }
            boolean own = owner.uid.equals(c.caller.uid);
            String status = "1".equals(group) ? VideoStore.STATUS_APPROVED
                    : "2".equals(group) ? VideoStore.STATUS_REVIEWING : null;
            if (status == null) {
                return s.error(2, "unknown group");
            }
            List<VideoStore.Item> rows = new ArrayList<>();
            if (own || !store.social.blockedBetween(owner.uid, c.caller.uid)) {
                for (VideoStore.Item it : videos.itemsOf(owner.uid, type)) {
                    // items under review are shown to their owner only
                    if (status.equals(it.status) && (own || VideoStore.STATUS_APPROVED.equals(it.status))) {
                        rows.add(it);
                    }
                }
            }
            return page(s, store, rows, c.caller, number(c.query.get("page"), 1), number(c.query.get("size"), DEFAULT_PAGE));
        });

        s.route("album/single/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String[] p = tail(c.route, "album/single/").split("/");
            VideoStore.Item it = p.length == 2 ? videos.item(p[1]) : null;
            if (it == null || !it.ownerUid.equals(p[0]) || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            return s.ok(videoItem(store, it, c.caller));
        });

        s.route("album/setcover", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(c.param("id"));
            if (it == null || !it.ownerUid.equals(c.caller.uid)) {
                return s.error(404, "no such video of yours");
            }
            videos.setHead(it);
            return s.ok(null);
        });

        s.route("album/delete/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String type = tail(c.route, "album/delete/");
            String ids = c.param("id");
            int removed = 0;
            if (ids != null) {
                for (String id : ids.split(",")) {
                    VideoStore.Item it = videos.item(id.trim());
                    if (it != null && it.ownerUid.equals(c.caller.uid) && it.type.equals(type) && videos.remove(it.id)) {
                        removed++;
                    }
                }
            }
            if (removed == 0) {
                return s.error(404, "no such video of yours");
            }
            countItems(videos, c.caller);
            return s.ok(null);
        });

        s.route("album/buy/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(c.param("resId"));
            if (it == null || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            if (!VideoStore.TYPE_LOCKED.equals(it.type)) {
                return s.error(2, "this video is free");
            }
            if (it.ownerUid.equals(c.caller.uid)) {
                return s.error(3, "your own video");
            }
            // no payment is taken here: the order is kept and stays unpaid
            VideoStore.Order order = videos.addOrder(c.caller.uid, it, price(store, it));
            JsonObject o = s.error(1, "not paid");
            o.addProperty("errcode", UNPAID);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", order.orderId);
            data.addProperty("state", order.state);
            o.add("data", data);
            return o;
        });

        s.route("album/more/matchs", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String filter = c.query.get("filter");
            if (filter != null && !filter.equals("0")) {
                return s.error(2, "unknown filter");
            }
            List<VideoStore.Item> rows = new ArrayList<>();
            // public and locked items alike: the feed shows a locked item's cover, and a viewer
            // buys it to watch (BaseVideoRecyclerFragment)
            for (VideoStore.Item it : videos.approved(null)) {
                if (store.byUid(it.ownerUid) != null && !store.social.blockedBetween(it.ownerUid, c.caller.uid)) {
                    rows.add(it);
                }
            }
            return page(s, store, rows, c.caller, number(c.query.get("page"), 1), FEED_PAGE);
        });

        s.route("video/statistics", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String vids = c.param("vids");
            if (blank(vids)) {
                return s.error(2, "no videos named");
            }
            JsonArray list = new JsonArray();
            for (String id : vids.split(",")) {
                VideoStore.Item it = videos.item(id.trim());
                if (it != null && visible(store, it, c.caller)) {
                    list.add(videoInfo(videos, it, c.caller));
                }
            }
            return s.ok(list);
        });

        s.route("video/statistics/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(tail(c.route, "video/statistics/"));
            if (it == null || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            JsonObject o = s.ok(videoInfo(videos, it, c.caller));
            o.addProperty("isLike", videos.likes(it, c.caller.uid) ? "1" : "0");
            return o;
        });

        s.route("video/like", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(c.param("vid"));
            if (it == null || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            return videos.like(it, c.caller.uid) ? s.ok(null) : s.error(2, "liked already");
        });

        s.route("video/dislike", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(c.param("vid"));
            if (it == null) {
                return s.error(404, "no such video");
            }
            return videos.unlike(it, c.caller.uid) ? s.ok(null) : s.error(2, "not liked");
        });

        s.route("video/comment/list/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(tail(c.route, "video/comment/list/"));
            if (it == null || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            List<VideoStore.Comment> all = videos.comments(it);
            // newest first; startId is the id of the last comment the app has ("0" or none: from the top)
            long after = number(c.query.get("startId"), 0);
            int size = number(c.query.get("size"), DEFAULT_COMMENTS);
            JsonArray data = new JsonArray();
            int left = 0;
            for (VideoStore.Comment cm : all) {
                if (after > 0 && cm.id >= after) {
                    continue;
                }
                if (data.size() < size) {
                    data.add(commentItem(store, videos, it, cm));
                } else {
                    left++;
                }
            }
            JsonObject o = s.ok(data);
            o.addProperty("more", left > 0 ? "1" : "0");
            o.addProperty("videoComments", Integer.toString(all.size()));
            return o;
        });

        s.route("video/comment/save", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            VideoStore.Item it = videos.item(c.param("vid"));
            if (it == null || !visible(store, it, c.caller)) {
                return s.error(404, "no such video");
            }
            String text = c.param("text");
            if (blank(text)) {
                return s.error(2, "empty comment");
            }
            String targetId = c.param("targetId");
            if (blank(targetId)) {
                targetId = null;
            } else if (videos.comment(it, targetId) == null) {
                return s.error(404, "no such comment");
            }
            videos.addComment(it, c.caller.uid, text, targetId);
            if (!it.ownerUid.equals(c.caller.uid)) {
                PushApi.send(s, it.ownerUid, str(c.caller.profile, "nickName"), text, null);
            }
            return s.ok(null);
        });
    }

    /** One page (1-based) of items as VideoItem rows, with "more" and "totalCount". */
    private static JsonObject page(StubServer s, Store store, List<VideoStore.Item> rows, Account viewer,
                                   int page, int size) {
        if (page < 1 || size < 1) {
            return s.error(2, "bad page");
        }
        JsonArray data = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            data.add(videoItem(store, rows.get(i), viewer));
        }
        JsonObject o = s.ok(data);
        o.addProperty("more", from + size < rows.size() ? "1" : "0");
        o.addProperty("totalCount", rows.size());
        return o;
    }

    /** An item as the viewer sees it, under the VideoItem names, with its owner as the Sender. */
    static JsonObject videoItem(Store store, VideoStore.Item it, Account viewer) {
        VideoStore videos = store.videos;
        JsonObject o = new JsonObject();
        o.addProperty("id", it.id);
        o.addProperty("vid", it.id);
        o.addProperty("type", it.type);
        // a locked item's file goes to its owner and to VIP users only: nobody else has paid for it
        if (!VideoStore.TYPE_LOCKED.equals(it.type) || unlocked(it, viewer)) {
            o.addProperty("albumUrl", it.albumUrl);
        }
        o.addProperty("thumbUrl", it.thumbUrl);
        o.addProperty("createTime", it.createTime);
        o.addProperty("isHead", it.head ? "1" : "0");
        o.addProperty("status", it.status);
        o.addProperty("isBuy", viewer != null && viewer.uid.equals(it.ownerUid) ? 1 : 0);
        String price = price(store, it);
        if (price != null) {
            o.addProperty("diamond", price);
        }
        o.addProperty("videoLikes", videos.likeCount(it));
        o.addProperty("commentNum", videos.comments(it).size());
        o.addProperty("shareNum", it.shares);
        Account owner = store.byUid(it.ownerUid);
        JsonObject sender = new JsonObject();
        sender.addProperty("uId", it.ownerUid);
        if (owner != null) {
            copy(owner.profile, "headImg", sender, "avatarUrl");
            copy(owner.profile, "nickName", sender, "nickName");
            copy(owner.profile, "countryName", sender, "countryName");
            copy(owner.profile, "price", sender, "price");
            copy(owner.profile, "priceUnit", sender, "priceUnit");
        }
        o.add("sender", sender);
        return o;
    }

    /** The counts of an item under the VideoInfo names (all strings). */
    static JsonObject videoInfo(VideoStore videos, VideoStore.Item it, Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("videoId", it.id);
        o.addProperty("videoAuthor", it.ownerUid);
        o.addProperty("videoType", it.type);
        o.addProperty("videoLikes", Integer.toString(videos.likeCount(it)));
        o.addProperty("videoComments", Integer.toString(videos.comments(it).size()));
        o.addProperty("shareCount", Integer.toString(it.shares));
        o.addProperty("isLike", videos.likes(it, viewer.uid) ? "1" : "0");
        o.addProperty("createTime", Long.toString(it.createTime));
        o.addProperty("updateTime", Long.toString(it.updateTime));
        return o;
    }

    /** A comment under the CommentItem names; a reply carries the name and text it answers. */
    private static JsonObject commentItem(Store store, VideoStore videos, VideoStore.Item it, VideoStore.Comment cm) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.toString(cm.id));
        o.addProperty("text", cm.text);
        o.addProperty("createTime", Long.toString(cm.createTime));
        o.addProperty("authorId", cm.authorUid);
        Account author = store.byUid(cm.authorUid);
        if (author != null) {
            copy(author.profile, "nickName", o, "authorName");
            copy(author.profile, "headImg", o, "authorUrl");
        }
        o.addProperty("targetId", cm.targetId == null ? "" : cm.targetId);
        VideoStore.Comment target = cm.targetId == null ? null : videos.comment(it, cm.targetId);
        if (target != null) {
            o.addProperty("targetText", target.text);
            Account ta = store.byUid(target.authorUid);
            if (ta != null) {
                copy(ta.profile, "nickName", o, "targetName");
            }
        }
        return o;
    }

    /** What a locked item costs: its owner's private video price (profile "chatVideoPrice"), if set. */
    private static String price(Store store, VideoStore.Item it) {
        Account owner = store.byUid(it.ownerUid);
        if (!VideoStore.TYPE_LOCKED.equals(it.type) || owner == null) {
            return null;
        }
        String p = str(owner.profile, "chatVideoPrice");
        return blank(p) ? null : p;
    }

    /** The owner, and a user whose profile holds a VIP status other than "0". */
    private static boolean unlocked(VideoStore.Item it, Account viewer) {
        if (viewer == null) {
            return false;
        }
        String vip = str(viewer.profile, "vipStatus");
        return viewer.uid.equals(it.ownerUid) || (vip != null && !vip.isEmpty() && !vip.equals("0"));
    }

    /** Others see approved items of users who did not block them (or whom they did not block). */
    private static boolean visible(Store store, VideoStore.Item it, Account viewer) {
        if (it.ownerUid.equals(viewer.uid)) {
            return true;
        }
        return VideoStore.STATUS_APPROVED.equals(it.status) && !store.social.blockedBetween(it.ownerUid, viewer.uid);
    }

    /** Keeps the owner's profile counts (AnchorProfile videoCount, privateVideoCount) in step. */
    private static void countItems(VideoStore videos, Account a) {
        a.profile.addProperty("videoCount", videos.itemsOf(a.uid, VideoStore.TYPE_PUBLIC).size());
        a.profile.addProperty("privateVideoCount", videos.itemsOf(a.uid, VideoStore.TYPE_LOCKED).size());
    }

    static String tail(String route, String prefix) {
        return route.length() > prefix.length() ? route.substring(prefix.length()) : "";
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static int number(String v, int otherwise) {
        try {
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        String v = str(from, key);
        if (v != null) {
            to.addProperty(as, v);
        }
    }
}
