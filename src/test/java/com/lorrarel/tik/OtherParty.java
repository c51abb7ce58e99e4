package com.lorrarel.tik;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import stubserver.Account;
import stubserver.StubServer;

/**
 * The other user of a call, on a second phone: its chat websocket and its HTTP requests to the
 * stand-in server, in the frames and routes the app uses.
 */
final class OtherParty {
    final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
    private final String base;
    private final Account account;
    private final WebSocket socket;

    OtherParty(StubServer server, Account account) throws InterruptedException {
        this.account = account;
        this.base = "http://127.0.0.1:" + server.port();
        socket = client.newWebSocket(new Request.Builder()
                .url(base + "/app.do?uid=" + account.uid + "&access_token=" + account.accessToken).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        received.add(JsonParser.parseString(text).getAsJsonObject());
                    }
                });
        Thread.sleep(300);
    }

    /** The extras of the last call notice of this kind (call, accept, hangup, time); null if none. */
    JsonObject notice(String type) {
        for (int i = received.size() - 1; i >= 0; i--) {
            JsonObject p = received.get(i);
            if (p.has("body") && p.getAsJsonObject("body").has("contents")) {
                JsonObject extra = p.getAsJsonObject("body").getAsJsonArray("contents").get(0)
                        .getAsJsonObject().getAsJsonObject("extra_params");
                if (extra != null && type.equals(extra.has("type") ? extra.get("type").getAsString() : null)) {
                    return extra;
                }
            }
        }
        return null;
    }

    /** Posts JSON to a route of the server as this user; returns the answer. */
    JsonObject post(String route, JsonObject body) throws Exception {
        Request r = new Request.Builder().url(base + "/app/v/1.0.3/t/3/" + route)
                .header("uid", account.uid).header("access_token", account.accessToken)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = client.newCall(r).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Sends a game move to the other user over the socket, as a hall action message of the app. */
    void hall(String toUid, JsonObject data) {
        hall(toUid, "action", data);
    }

    /** Sends a hall message of this kind (action, room) to the other user over the socket. */
    void hall(String toUid, String type, JsonObject data) {
        JsonObject sender = new JsonObject();
        sender.addProperty("uid", account.uid);
        JsonObject receiver = new JsonObject();
        receiver.addProperty("uid", toUid);
        JsonObject extras = new JsonObject();
        extras.addProperty("type", type);
        extras.addProperty("data", data.toString());
        JsonObject content = new JsonObject();
        content.addProperty("type", 10);
        content.add("sender", sender);
        content.add("receiver", receiver);
        content.add("extra_params", extras);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(content);
        JsonObject body = new JsonObject();
        body.addProperty("size", 1);
        body.add("contents", list);
        JsonObject header = new JsonObject();
        header.addProperty("tag", 1);
        header.addProperty("type", 10);
        JsonObject p = new JsonObject();
        p.addProperty("channel", 4);
        p.add("header", header);
        p.add("body", body);
        socket.send(p.toString());
    }

    /** The game data of the last hall action this phone received (a GiftMessage); null if none. */
    JsonObject action() {
        JsonObject extra = notice("action");
        return extra == null ? null : JsonParser.parseString(extra.get("data").getAsString()).getAsJsonObject();
    }

    /** The game data of the last hall action of this action type (acT) this phone received; null if none. */
    JsonObject action(int acT) {
        for (int i = received.size() - 1; i >= 0; i--) {
            JsonObject p = received.get(i);
            if (p.has("body") && p.getAsJsonObject("body").has("contents")) {
                JsonObject extra = p.getAsJsonObject("body").getAsJsonArray("contents").get(0)
                        .getAsJsonObject().getAsJsonObject("extra_params");
                if (extra != null && extra.has("type") && "action".equals(extra.get("type").getAsString())) {
                    JsonObject data = JsonParser.parseString(extra.get("data").getAsString()).getAsJsonObject();
                    if (data.has("acT") && data.get("acT").getAsInt() == acT) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    void close() {
        socket.close(1000, null);
    }
}
