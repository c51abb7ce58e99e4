/*
 * Part of the stand-in backend (see StubServer): profiles (one's own and other users'), profile
 * edits, settings, tags, location, the host application and file uploads with the URLs that
 * serve them back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class ProfileApi {
    /** Uploaded files are served under this path of the server. */
    static final String FILES_PATH = "/files/";

    /** Profile keys that only the owner sees. */
    private static final String[] PRIVATE_KEYS = {"phoneNumber", "deviceToken", "pushId", "lastSeen"};

    private ProfileApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        SocialStore social = store.social;

        // ActionInfo.UserDetailRequest (isMe): user/profile?userId=... -> UserDetailResponse {data: AnchorProfile}
        s.route("user/profile", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account a = store.byUid(c.query.get("userId"));
            if (a == null) {
                return s.error(404, "no such user");
            }
            return s.ok(view(s, a, c.caller));
        });

        // ActionInfo.UserDetailRequest (another user): user/newprofile?tid=... -> UserDetailResponse
        s.route("user/newprofile", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account a = store.byUid(c.query.get("tid"));
            if (a == null || (a != c.caller && social.blocks(a.uid, c.caller.uid))) {
                return s.error(404, "no such user");
            }
            return s.ok(view(s, a, c.caller));
        });

        // ProfileUpdateRequest: POST user/update {headImg, nickName, birthday, gender, signature, phoneNumber}
        s.route("user/update", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String gender = c.param("gender");
            if (gender != null && !gender.matches("\\d+")) {
                return s.error(2, "bad gender");
            }
            String nickName = c.param("nickName");
            if (nickName != null && nickName.trim().isEmpty()) {
                return s.error(2, "empty nickname");
            }
            for (String key : new String[]{"headImg", "nickName", "birthday", "signature", "phoneNumber"}) {
                String v = c.param(key);
                if (v != null) {
                    c.caller.profile.addProperty(key, v);
                }
            }
            if (gender != null) {
                c.caller.profile.addProperty("gender", Integer.parseInt(gender));
            }
            return s.ok(null);
        });

        // UserSettingsRequest (GET) -> UserSettingsResponse, ShowGeoRequest (POST {showGeo}) -> ShowGeoResponse:
        // both {data: ShowGeoSetting {showGeo}}
        s.route("user/settings", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonObject settings = social.settings(c.caller.uid);
            if ("POST".equals(c.method)) {
                String showGeo = c.param("showGeo");
                if (showGeo == null) {
                    return s.error(2, "nothing to set");
                }
                settings.addProperty("showGeo", showGeo);
            }
            if (!settings.has("showGeo")) {
                settings.addProperty("showGeo", "1");
            }
            return s.ok(settings);
        });

        // LocationReportRequest: POST geo/callback {city, cityLatLong, country, region, userIP} -> LocationResponse
        s.route("geo/callback", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonObject p = c.caller.profile;
            if (c.param("city") != null) {
                p.addProperty("location", c.param("city"));
            }
            if (c.param("country") != null) {
                p.addProperty("countryName", c.param("country"));
            }
            c.caller.region = c.param("region");
            double[] at = latLong(c.param("cityLatLong"));
            if (at != null) {
                c.caller.latitude = at[0];
                c.caller.longitude = at[1];
            }
            return s.ok(null);
        });

        // RechargeStatusRequest: POST user/statisinfo -> RechargeStatusResponse {data: RechargeStatus
        // {isRechargeVIP, isRechargeCard}}. Billing answers unpaid: no purchase is ever made here.
        s.route("user/statisinfo", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonObject status = new JsonObject();
            status.addProperty("isRechargeVIP", 0);
            status.addProperty("isRechargeCard", 0);
            return s.ok(status);
        });

        // RankListRequest: GET tag/list -> RankListResponse {data: Category[]}
        s.route("tag/list", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            return s.ok(social.tagCategories);
        });

        // TagsUpdateRequest: POST tag/submit/custom {tagList: Tag[], tags: "id,id"} -> TagsUpdateResponse
        s.route("tag/submit/custom", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonElement list = c.body.get("tagList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return s.error(2, "no tags");
            }
            JsonArray titles = new JsonArray();
            for (JsonElement t : list.getAsJsonArray()) {
                if (t.isJsonObject() && t.getAsJsonObject().has("title")) {
                    titles.add(t.getAsJsonObject().get("title"));
                }
            }
            c.caller.profile.add("newTags", list.deepCopy());
            c.caller.profile.add("tags", titles);
            return s.ok(null);
        });

        // UserInfoRequest (logic.request): GET videogame/anchor/userstate -> AnchorInfoResponse {data: AnchorInfo}
        s.route("videogame/anchor/userstate", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonObject v = view(s, c.caller, c.caller);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"uId", "auditStatus", "orderStatus", "followCount", "vcr_url",
                    "agencyStatus", "anchorType", "vipStatus"}) {
                if (v.has(key)) {
                    info.add(key, v.get(key));
                }
            }
            info.addProperty("identityStatus", v.get("auditStatus").getAsInt() == 1 ? "1" : "0");
            info.addProperty("giftCnt", v.has("giftCount") ? v.get("giftCount").getAsInt() : 0);
            return s.ok(info);
        });

        // DataRequest: GET videogame/authform -> DataResponse {data: ApplyMasterInfo}
        s.route("videogame/authform", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonObject app = social.hostApplication(c.caller.uid);
            if (app == null) {
                app = new JsonObject();
                app.addProperty("auth_state", "3");
            }
            return s.ok(app);
        });

        // AuthSubmitRequest: POST videogame/authinfo ApplyMasterInfo {userName, identifyId, qwId,
        // imgArray, videoUrl, videoThumb} (header code) -> AuthInfoResponse {data: ApplyMasterInfo}
        s.route("videogame/authinfo", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String videoUrl = c.param("videoUrl");
            if (videoUrl == null || videoUrl.isEmpty()) {
                return s.error(2, "an introduction video is needed");
            }
            JsonObject old = social.hostApplication(c.caller.uid);
            if (old != null && "1".equals(old.get("auth_state").getAsString())) {
                return s.error(3, "already a host");
            }
            JsonObject app = new JsonObject();
            for (String key : new String[]{"userName", "identifyId", "qwId", "videoUrl", "videoThumb"}) {
                String v = c.param(key);
                if (v != null) {
                    app.addProperty(key, v);
                }
            }
            if (c.body.has("imgArray") && c.body.get("imgArray").isJsonArray()) {
                app.add("imgArray", c.body.get("imgArray").deepCopy());
            }
            app.addProperty("auth_state", "2");
            app.addProperty("authTime", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()));
            String code = c.request.getHeader("code");
            if (code != null) {
                app.addProperty("code", code);
            }
            social.putHostApplication(c.caller.uid, app);
            c.caller.profile.addProperty("vcr_url", videoUrl);
            return s.ok(app);
        });

        // UploadFileRequest: multipart POST upload (part "file") -> UploadFileResponse {link}.
        // The app sends no uid/token with uploads, so none is asked for.
        s.route("upload", c -> {
            String type = c.request.getHeader("Content-Type");
            byte[] body = c.request.getBody().clone().readByteArray();
            SettingsApi.Part part = filePart(type, body);
            if (part == null) {
                return s.error(2, "no file part");
            }
            String id = social.putFile(part.contentType, part.bytes, part.fileName);
            JsonObject o = s.ok(null);
            // served by this server, at the host and port the app called
            String host = c.request.getHeader("Host");
            if (host == null) {
                host = "127.0.0.1:" + s.port();
            }
            o.addProperty("link", c.request.getRequestUrl().scheme() + "://" + host + FILES_PATH + id);
            return o;
        });
    }

    /** Serves an uploaded file at FILES_PATH + id, or 404. */
    static MockResponse file(StubServer s, String path) {
        SocialStore.StoredFile f = s.store.social.file(path.substring(FILES_PATH.length()));
        if (f == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", f.contentType)
                .setBody(new Buffer().write(f.bytes));
    }

    /**
     * The profile as another user (or the owner) sees it, under the AnchorProfile names: the
     * stored fields plus the counts and states computed from the store.
     */
    static JsonObject view(StubServer s, Account a, Account viewer) {
        SocialStore social = s.store.social;
        JsonObject v = a.profile.deepCopy();
        if (viewer == null || !viewer.uid.equals(a.uid)) {
            for (String key : PRIVATE_KEYS) {
                v.remove(key);
            }
        }
        v.addProperty("uId", a.uid);
        // what a minute's call with this user costs (CallApi), in the unit the level table names
        v.addProperty("price", String.valueOf(CallApi.priceOf(a)));
        v.addProperty("priceUnit", "diamonds/min");
        v.addProperty("fansCount", social.followers(a.uid).size());
        v.addProperty("followCount", social.followees(a.uid).size());
        v.addProperty("giftCount", s.store.wallet.gifts(a.uid, true).stream().mapToInt(g -> g.num).sum());
        JsonObject app = social.hostApplication(a.uid);
        v.addProperty("auditStatus", app == null ? 3 : Integer.parseInt(app.get("auth_state").getAsString()));
        if (!v.has("orderStatus")) {
            v.addProperty("orderStatus", 0);
        }
        // a user who never bought VIP (the stand-in sells none: payments stay unpaid) is not VIP
        if (!v.has("vipStatus")) {
            v.addProperty("vipStatus", "0");
        }
        return v;
    }

    /** A user as a ChatUser (search and recommendation lists). */
    static JsonObject chatUser(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        copy(a.profile, "nickName", o, "name");
        copy(a.profile, "headImg", o, "avatarUrl");
        copy(a.profile, "birthday", o, "birthday");
        copy(a.profile, "gender", o, "gender");
        copy(a.profile, "countryCode", o, "countryCode");
        if (a.username != null) {
            o.addProperty("username", a.username);
        }
        return o;
    }

    /** A user as a UserInfo row (follow lists). */
    static JsonObject userInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uId", a.uid);
        copy(a.profile, "headImg", o, "headImg");
        copy(a.profile, "nickName", o, "nickName");
        o.addProperty("orderStatus", a.profile.has("orderStatus") ? a.profile.get("orderStatus").getAsString() : "0");
        return o;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        JsonElement e = from.get(key);
        if (e != null && !e.isJsonNull()) {
            to.addProperty(as, e.getAsString());
        }
    }

    /** "lat,long" as two numbers; null when it is not that. */
    static double[] latLong(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.split(",");
        if (p.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The first part carrying a file (a filename) in a multipart/form-data body; null if none. */
    static SettingsApi.Part filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/")) {
            return null;
        }
        for (SettingsApi.Part p : SettingsApi.parts(contentType, body)) {
            if (p.fileName != null) {
                return p;
            }
        }
        return null;
    }
}
