/*
 * Part of the stand-in backend (see StubServer): the chat websocket /app.do?uid=...&access_token=...
 *
 * Every frame, in and out, is one packet in the JSON form of the app's logic/message/Packet:
 *   {"channel":c, "seq":n, "header":{"tag":t,"type":y}, "body":{"size":k,"contents":[...]},
 *    "meta":{...}, "result":{"ret":r,"errinfo":"..."}}
 * where each content is a Packet.ChatMessage (msgid, uucid, timeline, type, medias, sender,
 * receiver, extra_params) and sender/receiver are Packet.Member (uid, nickName, avatarUrl...).
 *
 * In (from the app, sent by WsSendLoop with the request's "seq"):
 *   - header.tag 2 is a control packet; header.type is one of ChatSocketManager.MSGTYPE_CONTROLL_*:
 *       11 heartbeat, 3 sync, 4 pull: answered; a sync or pull also hands over (as pushes, see
 *          below) every packet kept for the user while it was away;
 *       7 receipt (meta.callback.receipts = uucids read): passed to each message's sender as
 *          type 6 (MSGTYPE_CONTROLL_CALLBACK_S2C) with the same meta.callback;
 *       101 typing state: passed to the receivers named in body.contents, never kept;
 *       any other type is answered and otherwise ignored.
 *   - any other tag is a message packet: each content goes to its receiver.uid, or, for a
 *     content with no receiver uid but a receiver gid/crid naming a call (a room), to the other
 *     party of that call. The sender is the socket's user.
 * Out:
 *   - the answer to a packet that carried a seq: the packet's channel, seq and header, its body
 *     with the server's msgid and timeline set on each content, and the result (also as the
 *     top-level "ret"/"errinfo" that BaseResponse reads). ret 0 is sent; 400 a packet with no
 *     contents, 401 a content whose sender is not the socket's user, 404 a receiver that does
 *     not exist, 403 a receiver who blocked the sender or was blocked by them (SocialStore). A
 *     refused packet is not passed on at all.
 *   - a packet passed on to its receiver: no "seq" at all (so HttpRequestManager.reciveWSMessage
 *     routes it by channel), one content in the body, the sender's header and meta, and
 *     "result":{"ret":0} (read through ResultWrapper as the message's result).
 *   - a packet for a user with no open socket is kept, in order, and sent when that user's
 *     socket opens or the user sends a sync or pull.
 * The call notices that CallApi sends go out the same way (see CallApi for their codes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.WebSocket;

final class ChatApi {
    static final int TAG_CONTROL = 2;
    static final int CONTROL_SYNC = 3;
    static final int CONTROL_PULL = 4;
    static final int CONTROL_CALLBACK_S2C = 6;
    static final int CONTROL_CALLBACK_C2S = 7;
    static final int CONTROL_HEARTBEAT = 11;
    static final int CONTROL_EDITSTATE = 101;

    static final int RET_OK = 0;
    static final int RET_BAD_PACKET = 400;
    static final int RET_NOT_SENDER = 401;
    static final int RET_BLOCKED = 403;
    static final int RET_NO_RECEIVER = 404;

    private final StubServer s;
    /** uid to the packets kept for it while it had no open socket, oldest first. */
    private final Map<String, List<JsonObject>> kept = new ConcurrentHashMap<>();
    /** A message's uucid to the uid that sent it, so read receipts find their way back. */
    private final Map<String, String> senderOf = new ConcurrentHashMap<>();
    private final AtomicLong nextMsgId = new AtomicLong(1);

    private ChatApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        s.chat = new ChatApi(s);
    }

    /** A new server message id (Packet.ChatMessage.msgid). */
    long newMsgId() {
        return nextMsgId.getAndIncrement();
    }

    /** The user's socket opened: everything kept for it goes out now. */
    void opened(String uid) {
        flush(uid);
    }

    /** One frame from the app of user uid. */
    void received(String uid, WebSocket ws, String text) {
        JsonObject p;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return;
            }
            p = e.getAsJsonObject();
        } catch (RuntimeException e) {
            StubServer.log("ws " + uid + " unreadable frame: " + text);
            return;
        }
        JsonObject header = object(p, "header");
        if (header != null && integer(header, "tag") == TAG_CONTROL) {
            control(uid, ws, p, integer(header, "type"));
        } else {
            message(uid, ws, p);
        }
    }

    private void control(String uid, WebSocket ws, JsonObject p, int type) {
        switch (type) {
            case CONTROL_SYNC:
            case CONTROL_PULL:
                answer(ws, p, emptyBody(), RET_OK, null);
                flush(uid);
                return;
            case CONTROL_CALLBACK_C2S:
                receipts(uid, p);
                answer(ws, p, null, RET_OK, null);
                return;
            case CONTROL_EDITSTATE:
                for (JsonObject c : contents(p)) {
                    String to = uidOf(object(c, "receiver"));
                    if (to != null && !s.store.social.blockedBetween(uid, to)) {
                        push(to, passOn(p, c), false);
                    }
                }
                answer(ws, p, null, RET_OK, null);
                return;
            case CONTROL_HEARTBEAT:
            default:
                answer(ws, p, null, RET_OK, null);
        }
    }

    /** Read receipts: each read uucid is reported to the user who sent that message. */
    private void receipts(String uid, JsonObject p) {
        JsonObject meta = object(p, "meta");
        JsonObject callback = meta == null ? null : object(meta, "callback");
        JsonArray ids = callback == null || !callback.has("receipts") || !callback.get("receipts").isJsonArray()
                ? null : callback.getAsJsonArray("receipts");
        if (ids == null) {
            return;
        }
        Map<String, JsonArray> bySender = new LinkedHashMap<>();
        for (JsonElement id : ids) {
            String sender = id.isJsonPrimitive() ? senderOf.get(id.getAsString()) : null;
            if (sender != null && !sender.equals(uid)) {
                bySender.computeIfAbsent(sender, k -> new JsonArray()).add(id);
            }
        }
        for (Map.Entry<String, JsonArray> e : bySender.entrySet()) {
            JsonObject out = new JsonObject();
            out.add("channel", p.has("channel") ? p.get("channel") : new JsonPrimitive(0));
            JsonObject header = new JsonObject();
            header.addProperty("tag", TAG_CONTROL);
            header.addProperty("type", CONTROL_CALLBACK_S2C);
            out.add("header", header);
            JsonObject cb = new JsonObject();
            if (callback.has("type")) {
                cb.add("type", callback.get("type"));
            }
            cb.add("receipts", e.getValue());
            JsonObject meta2 = new JsonObject();
            meta2.add("callback", cb);
            meta2.add("extra_params", extra("uid", uid));
            out.add("meta", meta2);
            setResult(out, RET_OK, null);
            push(e.getKey(), out, true);
        }
    }

    private void message(String uid, WebSocket ws, JsonObject p) {
        List<JsonObject> contents = contents(p);
        if (contents.isEmpty()) {
            answer(ws, p, null, RET_BAD_PACKET, "no message in the packet");
            return;
        }
        // every content is checked before any goes out: a refused packet goes nowhere
        List<String> targets = new ArrayList<>();
        for (JsonObject c : contents) {
            JsonObject sender = object(c, "sender");
            String from = uidOf(sender);
            if (from != null && !from.equals(uid)) {
                answer(ws, p, null, RET_NOT_SENDER, "the sender is not the signed-in user");
                return;
            }
            String to = target(uid, object(c, "receiver"));
            if (to == null || s.store.byUid(to) == null) {
                answer(ws, p, null, RET_NO_RECEIVER, "no such receiver");
                return;
            }
            if (s.store.social.blockedBetween(to, uid)) {
                answer(ws, p, null, RET_BLOCKED, "the receiver does not take messages from this user");
                return;
            }
            targets.add(to);
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < contents.size(); i++) {
            JsonObject c = contents.get(i);
            JsonObject sender = object(c, "sender");
            if (sender == null) {
                sender = new JsonObject();
                c.add("sender", sender);
            }
            sender.addProperty("uid", uid);
            long msgid = newMsgId();
            c.addProperty("msgid", msgid);
            c.addProperty("timeline", now);
            if (!c.has("uucid") || c.get("uucid").isJsonNull()) {
                c.addProperty("uucid", uid + "-" + msgid);
            }
            senderOf.put(c.get("uucid").getAsString(), uid);
            push(targets.get(i), passOn(p, c), true);
            GameApi.onHallMessage(s, uid, targets.get(i), p, c);
        }
        JsonObject body = new JsonObject();
        body.addProperty("size", contents.size());
        JsonArray list = new JsonArray();
        contents.forEach(list::add);
        body.add("contents", list);
        answer(ws, p, body, RET_OK, null);
    }

    /** The receiver's uid; for a room (gid or crid naming a call) the call's other party. */
    private String target(String from, JsonObject receiver) {
        String to = uidOf(receiver);
        if (to != null || receiver == null || s.calls == null) {
            return to;
        }
        for (String key : new String[]{"gid", "crid"}) {
            JsonElement room = receiver.get(key);
            if (room != null && room.isJsonPrimitive()) {
                String other = s.calls.otherParty(room.getAsString(), from);
                if (other != null) {
                    return other;
                }
            }
        }
        return null;
    }

    /** The packet as its receiver gets it: no seq, this one content, the ret 0 result. */
    private static JsonObject passOn(JsonObject p, JsonObject content) {
        JsonObject out = new JsonObject();
        out.add("channel", p.has("channel") ? p.get("channel") : new JsonPrimitive(0));
        if (p.has("header")) {
            out.add("header", p.get("header"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("size", 1);
        JsonArray list = new JsonArray();
        list.add(content);
        body.add("contents", list);
        out.add("body", body);
        if (p.has("meta")) {
            out.add("meta", p.get("meta"));
        }
        setResult(out, RET_OK, null);
        return out;
    }

    /** Sends a packet (that carries no seq) to the user's open socket; kept for later if none. */
    boolean push(String uid, JsonObject packet, boolean keep) {
        packet.remove("seq");
        WebSocket ws = s.sockets.get(uid);
        if (ws != null && ws.send(packet.toString())) {
            StubServer.log("ws -> " + uid + " " + packet);
            return true;
        }
        if (keep) {
            List<JsonObject> list = kept.computeIfAbsent(uid, k -> new ArrayList<>());
            synchronized (list) {
                list.add(packet);
            }
            StubServer.log("ws kept for " + uid + " " + packet);
            // the user's socket may have opened (and flushed) meanwhile: then it goes out now
            if (s.sockets.get(uid) != null) {
                flush(uid);
            }
        }
        return false;
    }

    private void flush(String uid) {
        List<JsonObject> list = kept.get(uid);
        if (list == null) {
            return;
        }
        List<JsonObject> out;
        synchronized (list) {
            out = new ArrayList<>(list);
            list.clear();
        }
        for (int i = 0; i < out.size(); i++) {
            WebSocket ws = s.sockets.get(uid);
            if (ws == null || !ws.send(out.get(i).toString())) {
                // the socket went away again: the rest waits for the next one, in order
                synchronized (list) {
                    list.addAll(0, out.subList(i, out.size()));
                }
                return;
            }
            StubServer.log("ws -> " + uid + " (kept) " + out.get(i));
        }
    }

    /** How many packets wait for this user. */
    int keptFor(String uid) {
        List<JsonObject> list = kept.get(uid);
        if (list == null) {
            return 0;
        }
        synchronized (list) {
            return list.size();
        }
    }

    /** Answers a packet by its seq; a packet without one can't be answered (see reciveWSMessage). */
    private void answer(WebSocket ws, JsonObject p, JsonObject body, int ret, String errinfo) {
        JsonElement seq = p.get("seq");
        if (seq == null || seq.isJsonNull()) {
            return;
        }
        JsonObject out = new JsonObject();
        out.add("channel", p.has("channel") ? p.get("channel") : new JsonPrimitive(0));
        out.add("seq", seq);
        if (p.has("header")) {
            out.add("header", p.get("header"));
        }
        if (body != null) {
            out.add("body", body);
        }
        setResult(out, ret, errinfo);
        ws.send(out.toString());
        StubServer.log("ws answer " + out);
    }

    static void setResult(JsonObject out, int ret, String errinfo) {
        JsonObject result = new JsonObject();
        result.addProperty("ret", ret);
        if (errinfo != null) {
            result.addProperty("errinfo", errinfo);
        }
        out.add("result", result);
        out.addProperty("ret", ret);
        if (errinfo != null) {
            out.addProperty("errinfo", errinfo);
        }
    }

    private static JsonObject emptyBody() {
        JsonObject body = new JsonObject();
        body.addProperty("size", 0);
        body.add("contents", new JsonArray());
        return body;
    }

    private static JsonObject extra(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static List<JsonObject> contents(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject body = object(p, "body");
        JsonElement c = body == null ? null : body.get("contents");
        if (c != null && c.isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    l.add(e.getAsJsonObject());
                }
            }
        }
        return l;
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String uidOf(JsonObject member) {
        JsonElement e = member == null ? null : member.get("uid");
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        String v = e.getAsString();
        return v.isEmpty() || "0".equals(v) ? null : v;
    }
}
