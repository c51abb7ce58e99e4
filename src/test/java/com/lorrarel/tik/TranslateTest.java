package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.LogoutHelper;
import com.lorrarel.tik.ui.ActivityChat;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityUserProfile;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.VideoStore;

/**
 * Chat translation: the splash tests the translation service, and a conversation sends each text
 * with its translation into the other user's language (the other user: a second client of the
 * stand-in server, ChatTest.Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private Phone phone;

    @BeforeClass
    public static void start() throws Exception {
        CallTest.start();
        ChatTest.start();
    }

    @Before
    @After
    public void signOut() {
        LogoutHelper.logoutAll();
    }

    /** Bob, whose phone speaks Spanish, with a clip in the feed. */
    private static ChatTest.Peer bobWithAClip() throws Exception {
        StubServer server = StubServer.shared();
        ChatTest.Peer bob = new ChatTest.Peer("Bob");
        server.store().settings.heard(bob.uid, null, "es");
        server.store().videos.add(bob.uid, VideoStore.TYPE_PUBLIC, "http://clips/bob.mp4", "http://clips/bob.jpg");
        return bob;
    }

    /** From the main screen: pulls the feed, opens Bob's profile from his clip and starts a conversation there. */
    private void openConversationWith(ChatTest.Peer bob) {
        RecyclerView feed = VideoJobTest.feed(phone);
        phone.swipe((View) feed.getParent(), 800);
        assertTrue(VideoJobTest.until(phone, () -> feed.getAdapter().getItemCount() > 0, 10000));
        View avatar = feed.getChildAt(0).findViewById(R.id.avatar);
        phone.tap(avatar);
        assertTrue(phone.describe(), phone.waitFor(ActivityUserProfile.class, 3000));
        phone.idle(1000);
        assertTrue(phone.describe(), phone.texts().contains("ID:" + bob.uid));
        phone.click("btnChat");
        assertTrue(phone.describe(), phone.waitFor(ActivityChat.class, 3000));
        phone.idle(1000);
    }

    private void send(String text) {
        phone.type("message", text);
        phone.click("tv_sendmessage");
        phone.idle(800);
    }

    /** The translation the message carries; null when it has none. */
    private static String translation(JsonObject push) {
        JsonElement t = ChatTest.content(push).getAsJsonArray("medias").get(0).getAsJsonObject()
                .getAsJsonObject("text").get("transText");
        return t == null || t.isJsonNull() ? null : t.getAsString();
    }

    @Test
    public void messagesGoOutWithTheirTranslationUntilSwitchedOff() throws Exception {
        ChatTest.Peer bob = bobWithAClip();
        phone = CallTest.signedIn(CallTest.account("Alice", 0));
        openConversationWith(bob);

        assertTrue(CallTest.shown(phone, "btn_translate"));
        assertTrue("the splash's test of the service passed", phone.view("btn_translate").isEnabled());
        send("Hello Bob");
        JsonObject first = bob.nextPush();
        assertEquals("Hello Bob", ChatTest.text(first));
        assertEquals("[es] Hello Bob", translation(first));
        send("How are you?");
        JsonObject second = bob.nextPush();
        assertEquals("How are you?", ChatTest.text(second));
        assertEquals("[es] How are you?", translation(second));

        // switched off: the next message goes out as typed
        phone.click("btn_translate");
        send("Bye");
        JsonObject third = bob.nextPush();
        assertEquals("Bye", ChatTest.text(third));
        assertNull(translation(third));

        // an empty message is not sent
        phone.click("tv_sendmessage");
        phone.idle(800);
        assertNull(bob.inbox.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void withTheServiceUnreachableMessagesGoOutUntranslated() throws Exception {
        String service = ServerUrls.translateUrl;
        ChatTest.Peer bob = bobWithAClip();
        phone = CallTest.signedIn(CallTest.account("Erin", 0));
        openConversationWith(bob);
        try (ServerSocket free = new ServerSocket(0)) {
            ServerUrls.translateUrl = "http://127.0.0.1:" + free.getLocalPort() + "/translate";
        }
        try {
            // the service goes away while translation is on: the text goes out without one
            send("Hello Bob");
            JsonObject got = bob.nextPush();
            assertEquals("Hello Bob", ChatTest.text(got));
            assertNull(translation(got));

            // started again, the app finds no service: the button stays off
            phone.launch();
            assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
            phone.idle(1000);
            openConversationWith(bob);
            assertFalse("the splash's test of the service failed", phone.view("btn_translate").isEnabled());
            send("Still there?");
            got = bob.nextPush();
            assertEquals("Still there?", ChatTest.text(got));
            assertNull(translation(got));
        } finally {
            ServerUrls.translateUrl = service;
        }
    }
}
