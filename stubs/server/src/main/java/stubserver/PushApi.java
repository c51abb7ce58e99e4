/*
 * Part of the stand-in backend (see StubServer): push messages. The app reports its push token
 * (pushId, from the push service) and channel (pushType) with every heartbeat
 * (PushRegisterRequest to "heartbeat", AuthApi, which hands them to beat() here); the server
 * sends a push to a user's token through the push service's stand-in (PushStore.Sink) with the
 * data keys GoogleFirebaseMessagingService reads: "title" and "body" for the notification,
 * "mesage" for a chat packet, and "gid" naming the push.
 *
 * Routes (route -> request class -> response class):
 *   heartbeat (AuthApi)   api.PushRegisterRequest {uid, refreshToken, deviceToken, deviceId, position, pushId,
 *                         pushType} -> api.PushRegisterResponse {interval (seconds to the next heartbeat)}
 *   push/callback         request.PushSettingRequest {gid, pushType} -> request.EmptyResponse
 *                         (the app reports a push it got)
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class PushApi {
    private PushApi() {
    }

    static void register(StubServer s) {
        PushStore push = s.store.push;

        s.route("push/callback", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            PushStore.Push p = push.push(c.param("gid"));
            if (p == null || !p.uid.equals(c.caller.uid)) {
                return s.error(404, "no such push");
            }
            String type = c.param("pushType");
            p.reported = type == null ? "" : type;
            return s.ok(null);
        });
    }

    /**
     * Records a heartbeat of the caller's app (its push token, channel, device and position) and
     * adds to the answer when the next one is due.
     */
    static void beat(StubServer s, StubServer.Call c, JsonObject answer) {
        PushStore.Registration r = s.store.push.beat(c.caller.uid, c.param("pushId"), c.param("pushType"),
                c.param("deviceId"));
        JsonElement pos = c.body.get("position");
        if (pos != null && pos.isJsonObject()) {
            JsonObject p = pos.getAsJsonObject();
            r.latitude = VideoApi.str(p, "latitude");
            r.longitude = VideoApi.str(p, "longitude");
            r.location = VideoApi.str(p, "location");
        }
        answer.addProperty("interval", s.store.push.heartbeatSeconds);
    }

    /**
     * Sends a push to the user's app: a notification (title and body, either may be null) and/or
     * a chat packet (mesage). Null when the app reported no push token.
     */
    static PushStore.Push send(StubServer s, String uid, String title, String body, String mesage) {
        Map<String, String> data = new LinkedHashMap<>();
        if (title != null || body != null) {
            data.put("title", title == null ? "" : title);
            data.put("body", body == null ? "" : body);
        }
        if (mesage != null) {
            data.put("mesage", mesage);
        }
        return s.store.push.send(uid, data);
    }
}
