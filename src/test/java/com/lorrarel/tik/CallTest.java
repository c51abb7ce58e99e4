package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityMyDiamond;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.VideoGameResultActivity;
import com.lorrarel.tik.ui.VideoSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * A video call between the app's user and another user (a second phone, OtherParty): the call is
 * set up through the server and the hall channel of the chat websocket, answered, timed, hung up
 * and settled in diamonds. The user searched is the one the call page shows, prices and rings;
 * "next" goes through the whole list, page after page.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
    }

    static Account account(String nick, int diamonds) {
        Account a = server.store().create();
        server.store().issueTokens(a);
        a.profile.addProperty("nickName", nick);
        a.profile.addProperty("diamond", diamonds);
        return a;
    }

    /** The app's user signs in with address and password and is on the main screen. */
    static Phone signedIn(Account me) {
        me.countryCode = "91";
        me.phoneNumber = "70" + me.uid;
        me.password = "pass" + me.uid;
        me.profile.addProperty("gender", "1");
        return EmailSignInTest.signedIn(me);
    }

    /** From the main screen, the user looks the other user up by id and opens their call page. */
    static void openCallPage(Phone phone, Account other) {
        // the main screen's first tab (the video feed) has a search button, as the call page has
        phone.click(phone.top() instanceof ActivityMain ? "ibSearch" : "iv_search");
        assertTrue(phone.waitFor(VideoSearchActivity.class, 2000));
        phone.type("et_input", other.uid);
        phone.click("tv_cancel");
        assertTrue(phone.describe(), phone.waitFor(VideoGameActivity.class, 5000));
        phone.idle(1500);
    }

    /** The text of the last toast the app showed. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    static boolean shown(Phone phone, String id) {
        return phone.view(id).isShown();
    }

    @Test
    public void searchedUsersWhoAreNotFirstInTheListAreTheOnesPricedAndRung() throws Exception {
        Account me = account("Ivy", 1000);
        Account bea = account("Bea", 0);
        bea.profile.addProperty("price", "90");
        Account cid = account("Cid", 0);
        cid.profile.addProperty("price", "70");
        Account ann = account("Ann", 0);
        OtherParty beaPhone = new OtherParty(server, bea);
        OtherParty cidPhone = new OtherParty(server, cid);
        OtherParty annPhone = new OtherParty(server, ann);
        Phone phone = signedIn(me);

        // Ann, the newest, is first in the call page's list; the user searches Bea and calls her
        openCallPage(phone, bea);
        assertEquals("90diamonds/min", text(phone, "tv_desc"));
        phone.click("iv_bottom_right");
        assertEquals("Bea", text(phone, "callingNickText"));
        PhoneSignUpTest.until(phone, () -> beaPhone.notice("call") != null);
        assertEquals(me.uid, beaPhone.notice("call").get("uId").getAsString());

        // the user gives up (the hang-up button shows after a short wait), searches Cid from the
        // call page and calls him
        PhoneSignUpTest.until(phone, () -> shown(phone, "iv_calling"));
        phone.click("iv_calling");
        openCallPage(phone, cid);
        assertEquals("70diamonds/min", text(phone, "tv_desc"));
        phone.click("iv_bottom_right");
        assertEquals("Cid", text(phone, "callingNickText"));
        PhoneSignUpTest.until(phone, () -> cidPhone.notice("call") != null);
        assertNull("the first in the list is not rung", annPhone.notice("call"));
        beaPhone.close();
        cidPhone.close();
        annPhone.close();
    }

    @Test
    public void swipingFromTheFirstHostShowsEachUserOnceWithTheirPriceBeforeTheListStartsOver() throws Exception {
        Account me = account("Uma", 100);
        // the list is newest first, 20 a page: 27 other users (and those of tests run before in
        // this process) take two pages; User 0 is priced at 150, every third user after has no
        // price (the server's 60), the others 35 and up
        Account priced = account("User 0", 0);
        priced.profile.addProperty("price", "150");
        while (server.store().all().size() < 28) {
            int n = server.store().all().size();
            Account a = account("User " + n, 0);
            if (n % 3 != 0) {
                a.profile.addProperty("price", String.valueOf(30 + 5 * n));
            }
        }
        int others = server.store().all().size() - 1;
        Phone phone = signedIn(me);
        // the call page as web content opens it
        PageRouter.openCallChatByType("scan");
        assertTrue(phone.waitFor(VideoGameActivity.class, 5000));
        phone.idle(1500);
        // a host chosen in a search earlier in this process shows first; the first swipe clears
        // that choice
        shownHost(phone);
        swipe(phone);
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i <= others; i++) {
            String shown = shownHost(phone);
            seen.add(shown);
            swipe(phone);
        }
        // each user once, then the first again
        assertEquals(seen.toString(), others, new java.util.HashSet<>(seen.subList(0, others)).size());
        assertEquals(seen.get(0), seen.get(others));
        assertTrue(seen.contains(priced.uid));

        // a host searched from the call page, then the next swipe: its host and price
        openCallPage(phone, priced);
        assertEquals(priced.uid, shownHost(phone));
        swipe(phone);
        assertNotEquals(priced.uid, shownHost(phone));
    }

    /** Checks that the price line shows the current host's own price; gives the host's id. */
    private static String shownHost(Phone phone) {
        String shown = com.lorrarel.tik.logic.videogame.LogicVGMainMgr.getInstance().getCurrentMaster().getUId();
        com.google.gson.JsonElement price = server.store().byUid(shown).profile.get("price");
        assertEquals(shown, (price == null ? "60" : price.getAsString()) + "diamonds/min", text(phone, "tv_desc"));
        return shown;
    }

    private static void swipe(Phone phone) {
        View pager = phone.view("viewpager");
        phone.drag(pager, -pager.getWidth() * 3 / 4, 0);
        phone.idle(500);
    }

    @Test
    public void userCallsAnotherWhoAnswersTalksAndHangsUp() throws Exception {
        Account me = account("Mia", 500);
        Account host = account("Hal", 0);
        host.profile.addProperty("price", "100");
        host.profile.addProperty("vcr_url", "http://mp.app.example/vcr/hal.mp4");
        OtherParty other = new OtherParty(server, host);
        Phone phone = signedIn(me);
        openCallPage(phone, host);
        // Hal's video plays on the call page, over his picture
        assertTrue(phone.describe(), phone.views("iv_bg_header").stream().anyMatch(v -> v.getVisibility() == View.GONE));

        phone.click("iv_bottom_right");
        phone.idle(1000);
        assertTrue(phone.describe(), shown(phone, "layout_calling"));
        assertEquals("Hal", text(phone, "callingNickText"));
        PhoneSignUpTest.until(phone, () -> other.notice("call") != null);
        JsonObject call = other.notice("call");
        assertNotNull("the other phone rings", call);
        assertEquals(me.uid, call.get("uId").getAsString());
        assertEquals("Mia", call.get("nickName").getAsString());

        JsonObject take = new JsonObject();
        take.addProperty("fid", host.uid);
        take.addProperty("gid", call.get("gid").getAsString());
        take.addProperty("tid", me.uid);
        assertEquals(0, other.post("videogame/anchor/call", take).get("ret").getAsInt());
        phone.idle(3000);
        System.out.println("CHAT " + phone.describe());
        assertTrue(phone.describe(), shown(phone, "layout_video_game_chat"));
        // 500 diamonds at 100 a minute pay for five minutes: the clock counts them down
        assertTrue(text(phone, "tv_time_chat"), text(phone, "tv_time_chat").startsWith("04:5"));

        assertEquals(0, other.post("videogame/anchor/quit", take).get("ret").getAsInt());
        phone.idle(2000);
        System.out.println("END " + phone.describe());
        assertEquals(400, server.store().diamonds(me));
        assertEquals(100, server.store().diamonds(host));

        // the call's result, as web content opens it: what it cost and the seconds talked (as the
        // host's history has them); its diamond button opens the user's diamonds
        String seconds = other.post("call/history/0", new JsonObject()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("playTime").getAsString();
        PageJump result = new PageJump();
        result.page_id = "video_game_result";
        PageRouter.navigate(result);
        assertTrue(phone.describe(), phone.waitFor(VideoGameResultActivity.class, 2000));
        assertEquals("-100 diamonds", text(phone, "tv_count"));
        assertEquals(seconds, text(phone, "tv_time"));
        phone.click("iv_video_diamond");
        assertTrue(phone.describe(), phone.waitFor(ActivityMyDiamond.class, 2000));
        phone.back();
        phone.click("iv_close");
        assertFalse(phone.describe(), phone.top() instanceof VideoGameResultActivity);
        other.close();

        // the call is in the history of calls made, with its length; the user deletes it
        PageRouter.openCallHistory(0);
        assertTrue(phone.waitFor(ActivityCallHistory.class, 2000));
        phone.idle(2000);
        System.out.println("HIST " + phone.describe());
        assertTrue(phone.describe(), phone.texts().contains("Hal"));
        // the row slides left to show its Delete button
        phone.drag(phone.view("itemlayout"), -phone.view("itemlayout").getWidth() / 2, 0);
        phone.click("btnDelete");
        phone.idle(2000);
        System.out.println("HIST2 " + phone.describe());
        phone.back();
        PageRouter.openCallHistory(0);
        assertTrue(phone.waitFor(ActivityCallHistory.class, 2000));
        phone.idle(2000);
        assertFalse(phone.describe(), phone.texts().contains("Hal"));
    }

    @Test
    public void aCallOfferedWhileTheUserSearchesAnotherHostStaysTheCallersCall() throws Exception {
        Account me = account("Zoe", 0);
        Account dee = account("Dee", 0);
        dee.profile.addProperty("price", "80");
        Account caller = account("Ben", 300);
        OtherParty other = new OtherParty(server, caller);
        Phone phone = signedIn(me);
        phone.click("ibSearch");
        assertTrue(phone.waitFor(VideoSearchActivity.class, 2000));
        phone.type("et_input", dee.uid);
        // Ben's call reaches the app as the user taps Dee's search result, before its screen is up
        JsonObject dial = new JsonObject();
        dial.addProperty("fid", caller.uid);
        dial.addProperty("tid", me.uid);
        assertEquals(0, other.post("videogame/viewer/call", dial).get("ret").getAsInt());
        LogicVideoGameMgr calls = LogicVideoGameMgr.getInstance();
        for (int i = 0; i < 100 && !calls.isInCall(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        phone.click("tv_cancel");
        assertTrue(phone.describe(), phone.waitFor(VideoGameActivity.class, 5000));
        phone.idle(1000);
        assertTrue(phone.describe(), shown(phone, "called_view"));
        assertTrue(phone.describe(), phone.texts().contains("Say hi to Ben"));

        // taking it connects to Ben, under his name
        phone.click("close_call");
        PhoneSignUpTest.until(phone, () -> other.notice("accept") != null);
        phone.idle(1000);
        assertTrue(phone.describe(), shown(phone, "layout_video_game_chat"));
        assertEquals(caller.uid, calls.getHostUser().getUId());
        assertEquals("Ben", calls.getHostUser().getNickName());

        // the user hangs up: the call bar's More shows the hang-up button, the user confirms
        phone.click("iv_setting_chat");
        phone.click("ib_close_chat");
        phone.clickInDialog("positiveButton");
        PhoneSignUpTest.until(phone, () -> !calls.isInCall() && !shown(phone, "layout_video_game_chat"));
        other.close();
    }
}
