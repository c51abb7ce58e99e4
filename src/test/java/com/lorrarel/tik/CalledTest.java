/*
 * Runs an incoming call end to end: a second phone (OtherParty) dials the signed-in user through
 * the server, the app's call screen comes up with the caller's name, the user takes it, and the
 * caller closes it. The caller's close uses the gid from the dial's answer, and the test ends by
 * checking on the server that the callee's 60-diamond price moved from caller to callee.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.ActivityStart;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.VideoSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * The app's user is called by another user (OtherParty), takes the call, and the caller hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class CalledTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        // CallTest's static helpers (account, signedIn, shown) read CallTest.server, so it is set
        // here too; run alone, this class would otherwise leave it null.
        CallTest.server = server;
    }

    @Test
    public void calledUserTakesTheCallAndTheCallerHangsUp() throws Exception {
        Account me = CallTest.account("Ivy", 0);
        // Ben starts with 300 diamonds, enough for the one started minute at the default price of
        // 60.
        Account caller = CallTest.account("Ben", 300);
        Phone phone = CallTest.signedIn(me);
        OtherParty other = new OtherParty(server, caller);
        JsonObject dial = new JsonObject();
        dial.addProperty("fid", caller.uid);
        dial.addProperty("tid", me.uid);
        // fid is the caller and tid the callee; the answer's data carries the gid that the close
        // below needs.
        JsonObject ringing = other.post("videogame/viewer/call", dial);
        assertEquals(ringing.toString(), 0, ringing.get("ret").getAsInt());

        // the call screen comes up by itself and shows who calls
        assertTrue(phone.describe(), phone.waitFor(VideoGameActivity.class, 5000));
        phone.idle(1000);
        System.out.println("RING " + phone.describe());
        assertTrue(phone.describe(), CallTest.shown(phone, "called_view"));
        assertTrue(phone.describe(), phone.texts().contains("Ben"));

        // close_call is the view this test taps to take the ringing call.
        phone.click("close_call");
        phone.idle(2000);
        System.out.println("TAKEN " + phone.describe());
        // The accept reaches the caller's websocket asynchronously, so the test polls until
        // OtherParty has recorded it.
        PhoneSignUpTest.until(phone, () -> other.notice("accept") != null);
        JsonObject accept = other.notice("accept");
        assertNotNull("the caller hears the call was taken", accept);
        assertEquals("0", accept.get("accept").getAsString());
        assertTrue(phone.describe(), CallTest.shown(phone, "layout_video_game_chat"));

        JsonObject close = new JsonObject();
        close.addProperty("fid", caller.uid);
        // The gid from the dial's answer names the call being ended.
        close.addProperty("gid", ringing.getAsJsonObject("data").get("gid").getAsString());
        close.addProperty("tid", me.uid);
        assertEquals(0, other.post("videogame/viewer/close", close).get("ret").getAsInt());
        phone.idle(2000);
        System.out.println("OVER " + phone.describe());
        assertFalse(phone.describe(), CallTest.shown(phone, "layout_video_game_chat"));
        // the caller paid the callee's price (60, none set) for the started minute
        assertEquals(60, server.store().diamonds(me));
        // 300 - 60 = 240 for the caller, and the callee goes from 0 to 60.
        assertEquals(240, server.store().diamonds(caller));
        other.close();
    }
}
