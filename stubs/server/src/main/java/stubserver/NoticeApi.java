/*
 * Part of the stand-in backend (see StubServer): hands each notice that SocialStore records
 * (follows, likes, gifts, rewards, comments, system notices) to its user over the chat
 * websocket, on the notice channel "1" (ChatSocketManager.CHANNEL_NOTICE), kept for the user
 * while no socket is open. The packet is read by Packet.ChatMessage.convertToNewUMessage:
 *   header {tag 0, type = list type}, one content with extra_params.classic_code = list type
 *   (ChatSocketManager.LISTTYPE_NOTICE_*), extra_params.trigger = the user who caused it
 *   (Packet.ChatMessage.TriggerUser: uid, nick_name, avatar_url, gender, birthday) and the
 *   notice text as medias[0].text.value.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class NoticeApi {
    /** The notice kinds SocialStore keeps, as ChatSocketManager's list types. */
    static int listType(String type) {
        switch (type) {
            case "follow":
                return 105;
            case "gift":
                return 104;
            case "reward":
                return 106;
            case "system":
                return 101;
            case "like":
                return 109;
            case "comment":
                return 110;
            default:
                return -1;
        }
    }

    private NoticeApi() {
    }

    static void register(StubServer s) {
        s.store.social.onNotice = n -> {
            int listType = listType(n.get("type").getAsString());
            if (listType < 0 || s.chat == null) {
                return;
            }
            s.chat.push(n.get("toUid").getAsString(), packet(s, n, listType), true);
        };
    }

    private static JsonObject packet(StubServer s, JsonObject n, int listType) {
        JsonObject trigger = new JsonObject();
        if (n.has("fromUid")) {
            Account from = s.store.byUid(n.get("fromUid").getAsString());
            trigger.addProperty("uid", n.get("fromUid").getAsString());
            copy(n, "nickName", trigger, "nick_name");
            copy(n, "headImg", trigger, "avatar_url");
            if (from != null) {
                copy(from.profile, "gender", trigger, "gender");
                copy(from.profile, "birthday", trigger, "birthday");
            }
        } else {
            // a system notice comes from the server itself
            trigger.addProperty("uid", "0");
            trigger.addProperty("nick_name", "System");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("classic_code", String.valueOf(listType));
        extra.addProperty("trigger", trigger.toString());

        JsonObject content = new JsonObject();
        content.addProperty("msgid", s.chat.newMsgId());
        content.addProperty("uucid", n.get("id").getAsString());
        content.addProperty("timeline", n.get("time").getAsLong());
        content.addProperty("type", 1);
        JsonObject receiver = new JsonObject();
        receiver.addProperty("uid", n.get("toUid").getAsString());
        content.add("receiver", receiver);
        if (n.has("text")) {
            JsonObject text = new JsonObject();
            text.addProperty("value", n.get("text").getAsString());
            JsonObject media = new JsonObject();
            media.add("text", text);
            JsonArray medias = new JsonArray();
            medias.add(media);
            content.add("medias", medias);
        }
        content.add("extra_params", extra);

        JsonObject header = new JsonObject();
        header.addProperty("tag", 0);
        header.addProperty("type", listType);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject body = new JsonObject();
        body.addProperty("size", 1);
        body.add("contents", contents);
        JsonObject p = new JsonObject();
        p.addProperty("channel", 1);
        p.add("header", header);
        p.add("body", body);
        JsonObject result = new JsonObject();
        result.addProperty("ret", 0);
        p.add("result", result);
        return p;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.addProperty(as, from.get(key).getAsString());
        }
    }
}
