package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.LogoutHelper;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.ui.ActivityChat;
import com.lorrarel.tik.ui.PageRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Chat between the signed-in app and a second user, who is a plain websocket client of the
 * stand-in server speaking the same packets.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static StubServer server;
    private static final OkHttpClient http = new OkHttpClient();
    private static int phones = 7000;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
    }

    /** Earlier tests in this process may have left a user signed in: that user signs out first, and at the end. */
    @Before
    @After
    public void signOut() {
        LogoutHelper.logoutAll();
    }

    /** The other user: signed up through the server's HTTP API, on its own websocket. */
    static final class Peer {
        final String uid;
        final LinkedBlockingQueue<JsonObject> inbox = new LinkedBlockingQueue<>();
        final WebSocket ws;
        private int seq = 1;

        Peer(String nick) throws Exception {
            JsonObject signedUp = signup(nick);
            uid = signedUp.getAsJsonObject("data").get("uId").getAsString();
            String token = signedUp.getAsJsonObject("authorization").get("accessToken").getAsString();
            CountDownLatch open = new CountDownLatch(1);
            ws = http.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + server.port()
                    + "/app.do?uid=" + uid + "&access_token=" + token).build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket w, Response response) {
                    open.countDown();
                }

                @Override
                public void onMessage(WebSocket w, String text) {
                    inbox.add(JsonParser.parseString(text).getAsJsonObject());
                }
            });
            open.await(5, TimeUnit.SECONDS);
        }

        /** The next chat packet pushed to this user (not an answer to its own send). */
        JsonObject nextPush() throws InterruptedException {
            for (JsonObject p = inbox.poll(5, TimeUnit.SECONDS); p != null; p = inbox.poll(5, TimeUnit.SECONDS)) {
                // a chat push; notices on other channels (the like the app asks for) are not chat
                if (!p.has("seq") && p.has("channel") && "2".equals(p.get("channel").getAsString())) {
                    return p;
                }
            }
            return null;
        }

        /** Sends a text to uid; returns the server's answer. */
        JsonObject say(String to, String text) throws InterruptedException {
            int mySeq = seq++;
            ws.send("{\"channel\":2,\"seq\":" + mySeq + ",\"header\":{\"tag\":0,\"type\":1},\"body\":{\"size\":1,"
                    + "\"contents\":[{\"uucid\":\"" + uid + "-" + mySeq + "\",\"type\":1,\"sender\":{\"uid\":\"" + uid
                    + "\",\"nickName\":\"Bob\"},\"receiver\":{\"uid\":\"" + to + "\"},\"medias\":[{\"text\":{\"value\":\""
                    + text + "\"}}]}]}}");
            for (JsonObject p = inbox.poll(5, TimeUnit.SECONDS); p != null; p = inbox.poll(5, TimeUnit.SECONDS)) {
                if (p.has("seq") && p.get("seq").getAsInt() == mySeq) {
                    return p;
                }
            }
            return null;
        }
    }

    static JsonObject signup(String nick) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("code", "1");
        b.addProperty("phoneNumber", "555" + (phones++));
        b.addProperty("password", "secret");
        b.addProperty("nickname", nick);
        Request r = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/v/1.0.3/t/3/signup")
                .post(RequestBody.create(MediaType.parse("application/json"), b.toString())).build();
        try (Response resp = http.newCall(r).execute()) {
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        }
    }

    /** The app, started from the launcher and signed in as a new user. */
    static Phone signedInPhone(String nick) throws Exception {
        JsonObject me = signup(nick);
        return EmailSignInTest.signedIn(server.store().byPhone("1", me.getAsJsonObject("data").get("phoneNumber").getAsString()));
    }

    static String text(JsonObject push) {
        return content(push).getAsJsonArray("medias").get(0).getAsJsonObject()
                .getAsJsonObject("text").get("value").getAsString();
    }

    static JsonObject content(JsonObject packet) {
        JsonArray contents = packet.getAsJsonObject("body").getAsJsonArray("contents");
        return contents.get(0).getAsJsonObject();
    }

    /** The texts the user sees scrolling the conversation from its first message to its last. */
    static List<String> scrollThrough(Phone phone) {
        RecyclerView list = phone.view("recycler_view");
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            phone.idle(100);
            seen.addAll(phone.texts());
        }
        return seen;
    }

    @Test
    public void usersChatWithTextPictureAndHistory() throws Exception {
        Phone phone = signedInPhone("Alice");
        Peer bob = new Peer("Bob");
        phone.idle(300);

        // Alice opens the conversation with Bob and writes to him
        PageRouter.openChat(bob.uid);
        assertTrue(phone.describe(), phone.waitFor(ActivityChat.class, 3000));
        // an empty message is not sent
        phone.click("tv_sendmessage");
        phone.idle(300);
        assertNull(bob.inbox.poll(300, TimeUnit.MILLISECONDS));
        phone.type("message", "Hello Bob \uD83D\uDE00");
        phone.click("tv_sendmessage");
        phone.idle(800);
        JsonObject got = bob.nextPush();
        assertEquals("Hello Bob \uD83D\uDE00", text(got));
        assertEquals("2", got.get("channel").getAsString());

        // Bob answers: the reply shows on Alice's open conversation
        assertEquals(0, bob.say(content(got).getAsJsonObject("sender").get("uid").getAsString(), "Hi Alice").get("ret").getAsInt());
        phone.idle(1000);
        assertTrue(phone.describe(), phone.texts().contains("Hi Alice"));
        assertTrue(phone.texts().contains("Hello Bob \uD83D\uDE00"));

        // a picture: without a like, the app first asks Alice to like Bob
        phone.click("btn_take_photo");
        phone.clickInDialog("positiveButton");
        phone.idle(700);
        phone.click("btn_take_photo");
        File picture = new File(phone.top().getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        phone.answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        phone.idle(2000);
        JsonObject image = bob.nextPush();
        assertNotNull(image);
        assertEquals(ChatSocketManager.MSGTYPE_IMAGE, content(image).get("type").getAsInt());
        String url = content(image).getAsJsonArray("medias").get(0).getAsJsonObject().get("img_url").getAsString();
        try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(picture.length(), r.body().bytes().length);
        }

        // a gift: Alice (3 cards) taps Gift and picks the first one, a Rose (1 card), for Bob
        server.store().byUid(com.lorrarel.tik.core.TIKChatApp.getInstance().getCurrentUserId()).profile.addProperty("cardCount", 3);
        phone.click("btn_vip");
        assertTrue(phone.describe(), VideoJobTest.until(phone, () -> !phone.views("gift_grid_view").isEmpty(), 5000));
        android.widget.GridView grid = (android.widget.GridView) phone.views("gift_grid_view").get(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(VideoJobTest.until(phone, () -> server.store().wallet.gifts(bob.uid, true).size() == 1, 5000));

        // a voice note: the file the recorder made goes the way the chat screen sends it
        File voice = new File(phone.top().getCacheDir(), "note.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        PrivateVideoChatLogic.getInstance().sendAudioMessage(voice.getPath());
        phone.idle(2000);
        JsonObject note = bob.nextPush();
        assertEquals(ChatSocketManager.MSGTYPE_AUDIO, content(note).get("type").getAsInt());
        assertTrue(content(note).getAsJsonArray("medias").get(0).getAsJsonObject().get("audio_url").getAsString().startsWith("http"));

        // Alice leaves; Bob writes again: her conversation list counts it as unread
        phone.back();
        phone.idle(500);
        bob.say(content(got).getAsJsonObject("sender").get("uid").getAsString(), "Are you there?");
        phone.idle(1000);
        ChatSession session = ChatFriendMgr.getInstance().findByUid(bob.uid);
        assertEquals(1, session.getUnreadNumber());
        assertEquals("Are you there?", session.getLastChatText());

        // back in the conversation, the history comes from the chat database
        PageRouter.openChatWithGameUser(session);
        assertTrue(phone.waitFor(ActivityChat.class, 3000));
        phone.idle(1000);
        List<String> shown = scrollThrough(phone);
        assertTrue(phone.describe(), shown.contains("Hello Bob \uD83D\uDE00") && shown.contains("Hi Alice")
                && shown.contains("Are you there?"));
        assertEquals(0, ChatFriendMgr.getInstance().findByUid(bob.uid).getUnreadNumber());

        // a second user writes; as after a restart, both conversations come back from the database
        Peer dave = new Peer("Dave");
        dave.say(content(got).getAsJsonObject("sender").get("uid").getAsString(), "Hello from Dave");
        phone.idle(1000);
        ChatFriendMgr.getInstance().reset();
        assertEquals("Are you there?", ChatFriendMgr.getInstance().findByUid(bob.uid).getLastChatText());
        assertEquals("Hello from Dave", ChatFriendMgr.getInstance().findByUid(dave.uid).getLastChatText());
    }

    @Test
    public void refusedMessagesAreMarkedAndBlockedUsersCannotWrite() throws Exception {
        Phone phone = signedInPhone("Carol");
        Peer dave = new Peer("Dave");
        PageRouter.openChat(dave.uid);
        assertTrue(phone.waitFor(ActivityChat.class, 3000));
        String carol = com.lorrarel.tik.core.TIKChatApp.getInstance().getCurrentUserId();

        // Carol blocks Dave (the chat menu's blacklist entry): his message is refused
        LogicBlackMgr.getInstance().block(dave.uid);
        phone.idle(800);
        assertEquals(403, dave.say(carol, "Let me in").get("ret").getAsInt());

        // and hers to him is refused too, shown as refused in her conversation
        phone.type("message", "Bye");
        phone.click("tv_sendmessage");
        VideoJobTest.until(phone, () -> lastStatus() == ChatSocketManager.MSGSTATE_403, 15000);
        UMessage bye = last(PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3));
        assertEquals("Bye", bye.getContent());
        assertEquals(ChatSocketManager.MSGSTATE_403, bye.getSendStatus());
        assertEquals(1, PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3).size());
        assertNull(dave.inbox.poll(300, TimeUnit.MILLISECONDS));

        // a message to a user the server does not know fails
        phone.back();
        PageRouter.openChat("999999");
        assertTrue(phone.waitFor(ActivityChat.class, 3000));
        phone.type("message", "Anyone?");
        phone.click("tv_sendmessage");
        VideoJobTest.until(phone, () -> lastStatus() == ChatSocketManager.MSGSTATE_FAIL, 15000);
        assertEquals(ChatSocketManager.MSGSTATE_FAIL,
                last(PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3)).getSendStatus());
    }

    static UMessage last(List<UMessage> list) {
        return list.get(list.size() - 1);
    }

    /** The send status of the open conversation's last message; -1 while it holds none yet (a translated message is stored once its translation is back). */
    static int lastStatus() {
        List<UMessage> list = PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3);
        return list.isEmpty() ? -1 : last(list).getSendStatus();
    }
}
