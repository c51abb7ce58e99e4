/*
 * Part of the stand-in backend (see StubServer): following and unfollowing, the follow lists,
 * blocking and the block list, and reports on users.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class RelationApi {
    /** Rows per page of the follow lists. */
    static final int PAGE_SIZE = 20;

    private RelationApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        SocialStore social = store.social;

        // GetUserStatusRequest: GET relation/check/{uid} -> BlockLikeResponse {data: {isLike, isBlock}}
        s.route("relation/check/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String uid = tail(c.route, "relation/check/");
            if (store.byUid(uid) == null) {
                return s.error(404, "no such user");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isLike", social.follows(c.caller.uid, uid) ? "1" : "0");
            data.addProperty("isBlock", social.blocks(c.caller.uid, uid) ? "1" : "0");
            return s.ok(data);
        });

        // UserListRequest: POST relation/batches/0 {list: [uid...]} -> SimpleResponse (unfollows them all)
        s.route("relation/batches/0", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonElement list = c.body.get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return s.error(2, "no users given");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                social.unfollow(c.caller.uid, e.getAsString());
            }
            return s.ok(null);
        });

        // VideoFeedRequest: GET relation/list/{type}?page=&ts= -> UserFeedResponse {data: UserInfo[], more, ts}
        // type 1: the users the caller follows; type 0: the users following the caller.
        s.route("relation/list/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String type = tail(c.route, "relation/list/");
            List<String> uids;
            if ("1".equals(type)) {
                uids = social.followees(c.caller.uid);
            } else if ("0".equals(type)) {
                uids = social.followers(c.caller.uid);
            } else {
                return s.error(2, "unknown list type");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String uid : uids) {
                Account a = store.byUid(uid);
                if (a != null && !social.blockedBetween(c.caller.uid, uid)) {
                    rows.add(ProfileApi.userInfo(a));
                }
            }
            JsonObject o = page(s, rows, c.query.get("page"), PAGE_SIZE, "data");
            o.addProperty("more", o.remove("hasMore").getAsBoolean() ? "1" : "0");
            o.addProperty("ts", Long.toString(System.currentTimeMillis()));
            return o;
        });

        // UserOperationRequest: POST relation/{opType}/{uid} {opType, uid} -> SimpleAckResponse
        // opType 1 follows, 0 unfollows.
        s.route("relation/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String[] p = tail(c.route, "relation/").split("/");
            if (p.length != 2) {
                return s.error(404, "no such call");
            }
            Account target = store.byUid(p[1]);
            if (target == null) {
                return s.error(404, "no such user");
            }
            if ("1".equals(p[0])) {
                if (target == c.caller) {
                    return s.error(2, "cannot follow oneself");
                }
                if (social.blockedBetween(c.caller.uid, target.uid)) {
                    return s.error(3, "blocked");
                }
                if (social.follow(c.caller.uid, target.uid)) {
                    social.addNotice(target.uid, "follow", c.caller, null);
                }
                return s.ok(null);
            } else if ("0".equals(p[0])) {
                social.unfollow(c.caller.uid, target.uid);
                return s.ok(null);
            }
            return s.error(2, "unknown operation");
        });

        // GiftListRequest: GET videogame/getblacklist -> GiftListResponse {data: AnchorProfile[]}
        s.route("videogame/getblacklist", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonArray data = new JsonArray();
            for (String uid : social.blockList(c.caller.uid)) {
                Account a = store.byUid(uid);
                if (a != null) {
                    data.add(ProfileApi.view(s, a, c.caller));
                }
            }
            return s.ok(data);
        });

        // TopicTypeRequest: POST videogame/blackhandle {tid, typeId} -> TopicTypeResponse
        // typeId 0 blocks, 1 unblocks.
        s.route("videogame/blackhandle", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account target = store.byUid(c.param("tid"));
            if (target == null) {
                return s.error(404, "no such user");
            }
            String typeId = c.param("typeId");
            if ("0".equals(typeId)) {
                if (target == c.caller) {
                    return s.error(2, "cannot block oneself");
                }
                social.block(c.caller.uid, target.uid);
                return s.ok(null);
            } else if ("1".equals(typeId)) {
                social.unblock(c.caller.uid, target.uid);
                return s.ok(null);
            }
            return s.error(2, "unknown operation");
        });

        // NoBodyRequest: GET videogame/reportConfig -> SimpleResponse {data: ReportReason[]}
        s.route("videogame/reportConfig", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            return s.ok(social.reportReasons);
        });

        // ReportUserRequest: POST report/user {uid, type, reason, content, fromType} -> ReportUserResponse
        s.route("report/user", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account target = store.byUid(c.param("uid"));
            if (target == null) {
                return s.error(404, "no such user");
            }
            String reason = c.param("reason");
            if (reason == null || !knownReason(social, reason)) {
                return s.error(2, "unknown reason");
            }
            JsonObject report = new JsonObject();
            report.addProperty("reporter", c.caller.uid);
            report.addProperty("uid", target.uid);
            report.addProperty("reason", reason);
            for (String key : new String[]{"type", "content", "fromType"}) {
                if (c.param(key) != null) {
                    report.addProperty(key, c.param(key));
                }
            }
            report.addProperty("time", System.currentTimeMillis());
            social.addReport(report);
            return s.ok(null);
        });

        // ReportRequest (VideoGameReporter, the call page's report button): POST
        // report/user/{reporter} {mod, reporter, profile: {oid}} -> ResultInfo
        s.route("report/user/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            if (!c.caller.uid.equals(tail(c.route, "report/user/"))) {
                return s.error(403, "a report in another user's name");
            }
            JsonElement profile = c.body.get("profile");
            JsonElement oid = profile != null && profile.isJsonObject() ? profile.getAsJsonObject().get("oid") : null;
            Account target = store.byUid(oid == null || oid.isJsonNull() ? null : oid.getAsString());
            if (target == null) {
                return s.error(404, "no such user");
            }
            JsonObject report = new JsonObject();
            report.addProperty("reporter", c.caller.uid);
            report.addProperty("uid", target.uid);
            report.addProperty("mode", c.param("mod"));
            report.addProperty("time", System.currentTimeMillis());
            social.addReport(report);
            return s.ok(null);
        });
    }

    private static boolean knownReason(SocialStore social, String reason) {
        for (JsonElement r : social.reportReasons) {
            if (reason.equals(r.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** What follows the prefix in a route. */
    static String tail(String route, String prefix) {
        return route.substring(prefix.length());
    }

    /**
     * A reply ({"ret":0}) holding one page of the rows under the key, 1-based; a missing or
     * non-positive page is the first. "hasMore" tells whether rows remain after it.
     */
    static JsonObject page(StubServer s, List<JsonObject> rows, String pageParam, int size, String key) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException | NullPointerException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) {
            data.add(r);
        }
        JsonObject o = s.ok(null);
        o.add(key, data);
        o.addProperty("hasMore", to < rows.size());
        return o;
    }
}
