/*
 * Part of the stand-in backend (see StubServer): shares to other platforms. After a share the
 * app reports it (LogicShareMgr.sendShareReport: the shared link, the platform code and the
 * result, "1" for done); a done share of a video link (its "resourceId" query value) counts
 * towards that video's shares (VideoApi). The server also hands out share links to a user's page
 * (/h5/share.html, SettingsApi) and takes reports on those by key.
 *
 * Routes (route -> request class -> response class):
 *   callback/share          api.ReportRequest {url, type, f} -> api.ReportResponse
 *   social/share/content    api.UserRequest {body: {principal_name, principal_uid}, type}
 *                           -> api.ShareInfoResponse {data: ShareInfo {shareKey, title, url}}
 *   social/share/report?s&t&f   api.QueryRequest (s the share key, t the platform, f the result)
 *                           -> api.LikeStatusResponse
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

final class ShareApi {
    private ShareApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        ShareStore shares = store.shares;

        s.route("callback/share", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String url = c.param("url");
            String type = c.param("type");
            String result = c.param("f");
            if (VideoApi.blank(url) || VideoApi.blank(type) || VideoApi.blank(result)) {
                return s.error(2, "link, platform and result are needed");
            }
            HttpUrl link = HttpUrl.parse(url);
            String resourceId = link == null ? null : link.queryParameter("resourceId");
            shares.report(c.caller.uid, url, type, result, resourceId);
            VideoStore.Item it = store.videos.item(resourceId);
            if ("1".equals(result) && it != null) {
                store.videos.addShare(it);
            }
            return s.ok(null);
        });

        s.route("social/share/content", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            JsonElement body = c.body.get("body");
            String principal = body != null && body.isJsonObject()
                    ? VideoApi.str(body.getAsJsonObject(), "principal_uid") : null;
            Account a = store.byUid(VideoApi.blank(principal) ? c.caller.uid : principal);
            if (a == null) {
                return s.error(404, "no such user");
            }
            ShareStore.Link l = shares.newLink(c.caller.uid, a.uid, c.param("type"));
            String name = VideoApi.str(a.profile, "nickName");
            SettingsStore.Page page = store.settings.page("share",
                    store.settings.language(c.caller.uid));
            JsonObject info = new JsonObject();
            info.addProperty("shareKey", l.key);
            info.addProperty("title", (page == null ? "" : page.title)
                    + (VideoApi.blank(name) ? "" : " - " + name) + " ");
            info.addProperty("url", SettingsApi.selfUrl(c.request, SettingsApi.PAGES_PATH + "share.html").newBuilder()
                    .addQueryParameter("uid", a.uid).addQueryParameter("shareKey", l.key).build().toString());
            return s.ok(info);
        });

        s.route("social/share/report", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            ShareStore.Link l = shares.link(c.query.get("s"));
            String type = c.query.get("t");
            String result = c.query.get("f");
            if (l == null) {
                return s.error(404, "no such share");
            }
            if (VideoApi.blank(type) || VideoApi.blank(result)) {
                return s.error(2, "platform and result are needed");
            }
            shares.report(c.caller.uid, l.key, type, result, null);
            return s.ok(null);
        });
    }
}
