package com.lorrarel.tik;

import static com.lorrarel.tik.WalletTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityRandomMatch;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoGameActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * Random match (ActivityRandomMatch, LogicVideoGameMgr's match requests, CallApi's match queue):
 * the user opens the match screen and is matched with another user who waits for a match
 * (OtherParty, a second phone), who takes the call, and after the call the match screen searches
 * again; with nobody waiting the user waits and the
 * next user to ask is matched with them; leaving the screen asks once and ends the wait.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    /** The user signed in by the test, signed out after it so the next test starts anew. */
    static Account user;

    @After
    public void logOut() {
        LogicAuth.getInstance().requestLogout();
        Phone phone = new Phone();
        phone.idle(1000);
        if (user != null) {
            until(phone, () -> !server.online(user.uid));
            user = null;
        }
    }

    /** The user (a man with these diamonds) signs in with address and password. */
    static Phone signedIn(Account me) {
        me.countryCode = "91";
        me.phoneNumber = String.format("7015%03d", Integer.parseInt(me.uid) % 1000);
        me.password = "pass" + me.uid;
        me.profile.addProperty("gender", "2");
        user = me;
        Phone phone = EmailSignInTest.signedIn(me);
        until(phone, () -> server.online(me.uid));
        return phone;
    }

    /** The other user's phone, once the server can reach it. */
    static OtherParty otherPhone(Phone phone, Account other) throws InterruptedException {
        OtherParty party = new OtherParty(server, other);
        until(phone, () -> server.online(other.uid));
        return party;
    }

    /** Nothing on the main screen opens the match screen: it is opened as the app's router would. */
    static void openMatch(Phone phone) {
        PageRouter.openRandomMatch();
        assertTrue(phone.describe(), phone.waitFor(ActivityRandomMatch.class, 10000));
    }

    /** Waits until the match screen has its answer that nobody is waiting: it keeps looking. */
    static void nobodyYet(Phone phone) {
        String looking = phone.top().getString(R.string.str_quit);
        until(phone, () -> looking.equals(CallTest.text(phone, "tvBack")));
        assertFalse(phone.describe(), CallTest.shown(phone, "layoutMatchUser"));
    }

    @Test
    public void userIsMatchedWithAWaitingUserAndTheyTalk() throws Exception {
        Account me = CallTest.account("Noa", 300);
        Account lia = CallTest.account("Lia", 0);
        Phone phone = signedIn(me);
        OtherParty other = otherPhone(phone, lia);
        try {
            JsonObject waits = other.post("videogame/match/call", new JsonObject());
            assertFalse("nobody else waits yet: " + waits, waits.has("data"));

            openMatch(phone);
            until(phone, () -> CallTest.shown(phone, "layoutMatchUser"));
            assertEquals("Lia", CallTest.text(phone, "tvNickname"));
            assertEquals("300", CallTest.text(phone, "tvDiamondNumChat"));
            until(phone, () -> other.notice("call") != null);
            JsonObject call = other.notice("call");
            assertEquals(me.uid, call.get("uId").getAsString());

            // Lia takes the call: both are in it; then she hangs up
            JsonObject take = new JsonObject();
            take.addProperty("fid", lia.uid);
            take.addProperty("gid", call.get("gid").getAsString());
            take.addProperty("tid", me.uid);
            assertEquals(0, other.post("videogame/anchor/call", take).get("ret").getAsInt());
            until(phone, () -> phone.top() instanceof VideoGameActivity
                    && CallTest.shown(phone, "layout_video_game_chat"));
            assertEquals(0, other.post("videogame/anchor/quit", take).get("ret").getAsInt());
            until(phone, () -> !CallTest.shown(phone, "layout_video_game_chat"));
        } finally {
            other.close();
        }

        // after the call the match screen, opened again, searches again: Max, who waits, is matched
        OtherParty max = otherPhone(phone, CallTest.account("Max", 0));
        try {
            assertFalse(max.post("videogame/match/call", new JsonObject()).has("data"));
            openMatch(phone);
            until(phone, () -> CallTest.shown(phone, "layoutMatchUser") && "Max".equals(CallTest.text(phone, "tvNickname")));
            until(phone, () -> max.notice("call") != null);
            assertEquals(me.uid, max.notice("call").get("uId").getAsString());
        } finally {
            max.close();
        }

        // the match is in the history of matches (tab 3, which the match page's log opens), and
        // each tab lists its own: not among the calls made
        PageRouter.openCallHistory(3);
        assertTrue(phone.waitFor(ActivityCallHistory.class, 10000));
        until(phone, () -> phone.texts().contains("Lia"));
        phone.click("radioOutHistory");
        until(phone, () -> !phone.texts().contains("Lia"));
        phone.click("radioMatch");
        until(phone, () -> phone.texts().contains("Lia"));
    }

    @Test
    public void withNobodyWaitingTheUserWaitsAndIsMatchedWithTheNextToAsk() throws Exception {
        Account me = CallTest.account("Ora", 200);
        Account kai = CallTest.account("Kai", 0);
        Phone phone = signedIn(me);
        openMatch(phone);
        nobodyYet(phone);

        OtherParty other = otherPhone(phone, kai);
        try {
            JsonObject matched = other.post("videogame/match/call", new JsonObject());
            assertTrue(matched.toString(), matched.has("data"));
            assertEquals(me.uid, matched.getAsJsonObject("data").get("uId").getAsString());
            until(phone, () -> phone.top() instanceof VideoGameActivity && CallTest.shown(phone, "called_view"));
            assertTrue(phone.describe(), phone.texts().contains("Kai"));

            // Kai gives up before it is answered: the ringing stops
            JsonObject quit = new JsonObject();
            quit.addProperty("gid", matched.getAsJsonObject("data").get("gid").getAsString());
            assertEquals(0, other.post("videogame/match/quit", quit).get("ret").getAsInt());
            until(phone, () -> !CallTest.shown(phone, "called_view"));
        } finally {
            other.close();
        }
    }

    @Test
    public void leavingTheMatchScreenAsksOnceAndTakesTheUserOutOfTheQueue() throws Exception {
        Account me = CallTest.account("Eli", 200);
        Account ada = CallTest.account("Ada", 0);
        Phone phone = signedIn(me);
        openMatch(phone);
        nobodyYet(phone);

        // the first time, leaving asks; the user keeps matching
        phone.click("layoutBack");
        assertNotNull(phone.describe(), phone.dialog());
        assertEquals("Keep matching", ((TextView) phone.dialog().findViewById(R.id.positiveButton)).getText().toString());
        assertEquals("Stop", ((TextView) phone.dialog().findViewById(R.id.negativeButton)).getText().toString());
        phone.clickInDialog("positiveButton");
        phone.idle(1000);
        assertTrue(phone.describe(), phone.top() instanceof ActivityRandomMatch);

        // the next time it leaves at once, and the server no longer has the user waiting
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 10000));
        assertNull(phone.dialog());
        phone.idle(1000);
        OtherParty other = otherPhone(phone, ada);
        try {
            JsonObject asked = other.post("videogame/match/call", new JsonObject());
            assertFalse("nobody waits any more: " + asked, asked.has("data"));
            other.post("videogame/match/quit", new JsonObject());
        } finally {
            other.close();
        }
    }
}
