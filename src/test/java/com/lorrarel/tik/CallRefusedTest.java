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
import com.lorrarel.tik.ui.VideoMessageActivity;
import com.lorrarel.tik.ui.VideoSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * Calls the server refuses (too few diamonds, the other user offline or busy) end with its reason;
 * the call page's message button opens the user's notices.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRefusedTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    @Test
    public void callsTheServerRefusesEndWithItsReason() throws Exception {
        Account me = CallTest.account("Zoe", 50);
        Account rex = CallTest.account("Rex", 0);
        Account kim = CallTest.account("Kim", 500);
        server.store().social.addNotice(me.uid, "system", null, "Your profile was approved");
        OtherParty rexPhone = new OtherParty(server, rex);
        Phone phone = CallTest.signedIn(me);
        // Kim, the newer, is first in the call page's list; the user searches Rex
        CallTest.openCallPage(phone, rex);
        assertEquals("60diamonds/min", CallTest.text(phone, "tv_desc"));

        // 50 diamonds do not pay a minute at 60
        phone.click("iv_bottom_right");
        phone.idle(2000);
        assertEquals("A minute with Rex costs 60 diamonds; you have 50.", CallTest.toast());
        assertEquals("60diamonds/min", CallTest.text(phone, "tv_desc"));
        assertNull("nothing rings", rexPhone.notice("call"));

        // with enough diamonds: Rex, ringing for Kim, is busy
        me.profile.addProperty("diamond", 500);
        OtherParty kimPhone = new OtherParty(server, kim);
        JsonObject dial = new JsonObject();
        dial.addProperty("fid", kim.uid);
        dial.addProperty("tid", rex.uid);
        JsonObject ringing = kimPhone.post("videogame/viewer/call", dial);
        assertEquals(0, ringing.get("ret").getAsInt());
        phone.click("iv_bottom_right");
        phone.idle(2000);
        assertEquals("Rex is in another call.", CallTest.toast());

        // Kim gives up and Rex goes offline: he is not reached
        dial.addProperty("gid", ringing.getAsJsonObject("data").get("gid").getAsString());
        assertEquals(0, kimPhone.post("videogame/viewer/close", dial).get("ret").getAsInt());
        rexPhone.close();
        phone.idle(1000);
        phone.click("iv_bottom_right");
        phone.idle(2000);
        assertEquals("Rex is offline.", CallTest.toast());
        assertEquals(500, server.store().diamonds(me));
        kimPhone.close();

        // the call page's message button, in its side menu, opens the user's notices
        // (the page opened on a searched user: the first tap of the menu button goes back to the
        // list's view, the second opens the menu)
        phone.click("iv_nav");
        phone.click("iv_nav");
        phone.click("btn_msg");
        assertTrue(phone.describe(), phone.waitFor(VideoMessageActivity.class, 3000));
        PhoneSignUpTest.until(phone, () -> phone.texts().contains("Your profile was approved"));
    }
}
