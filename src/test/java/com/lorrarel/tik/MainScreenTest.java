package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.VideoMessageActivity;
import com.lorrarel.tik.ui.VideoSearchActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * A signed-in user switches to the Find tab, sees the users the server recommends, finds one by
 * id, and reads the notice of someone following them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static StubServer server;
    private static int nextNumber = 7301000;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
    }

    /** A user the server already holds, who signs in by phone number and password. */
    static Account user(String nick) {
        Account a = server.store().create();
        a.countryCode = "91";
        a.phoneNumber = Integer.toString(nextNumber++);
        a.password = "pw" + a.phoneNumber;
        a.profile.addProperty("nickName", nick);
        a.profile.addProperty("gender", 1);
        a.profile.addProperty("birthday", "1990-05-01");
        return a;
    }

    /** Taps a button of the bottom bar: 0 videos, 1 find, 2 messages, 3 me. */
    static void tab(Phone phone, int index) {
        RadioGroup bar = phone.view("radio_group");
        phone.tap(bar.getChildAt(index));
        phone.idle(1000);
    }

    /** The texts of the n-th find list (0 hot, 1 new). */
    static List<String> list(Phone phone, int n) {
        return Phone.texts(phone.views("recycler_view").get(n));
    }

    /** Another user's phone calls the server (e.g. to follow someone). */
    static void asOther(Account who, String route) throws Exception {
        server.store().issueTokens(who);
        Request r = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/app/v/1.0.3/t/3/" + route)
                .header("uid", who.uid).header("access_token", who.accessToken)
                .post(RequestBody.create(null, new byte[0])).build();
        new OkHttpClient().newCall(r).execute().close();
    }

    /**
     * Taps Search and returns the request of the page the app opens for the found user (the user's
     * call page).
     */
    static Intent searchFor(Phone phone) {
        phone.click("tv_cancel");
        assertTrue(phone.describe(), phone.waitFor(VideoGameActivity.class, 5000));
        return phone.top().getIntent();
    }

    static void until(Phone phone, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            phone.idle(100);
        }
        assertTrue(phone.describe(), done.getAsBoolean());
    }

    @Test
    public void findSearchAndNotices() throws Exception {
        Account quinn = user("Quinn");
        // more followers than anyone else make Quinn the hottest
        int most = 0;
        for (Account a : server.store().all()) {
            most = Math.max(most, server.store().social.followers(a.uid).size());
        }
        for (int i = 0; i <= most; i++) {
            server.store().social.follow(server.store().create().uid, quinn.uid);
        }
        Account rosa = user("Rosa");
        Account me = user("Milo");
        Phone phone = EmailSignInTest.signedIn(me);

        tab(phone, 1);
        until(phone, () -> list(phone, 0).contains("Quinn"));
        assertEquals("Quinn", list(phone, 0).get(0));
        phone.click("tab_new");
        // the newest user first, under the section titles
        assertEquals("Rosa", list(phone, 1).get(2));

        // the match filter: the user picks women, the dialog closes and the server keeps the choice
        phone.click("ib_match");
        phone.idle(500);
        phone.clickInDialog("tik_option_2");
        assertNull(phone.dialog());
        until(phone, () -> me.profile.has("configureGender"));
        assertEquals(1, me.profile.get("configureGender").getAsInt());

        asOther(rosa, "relation/1/" + me.uid);
        tab(phone, 2);
        phone.click("notify_tab");
        until(phone, () -> phone.texts().contains("Rosa"));
        phone.click("follow_layout");
        assertTrue(phone.describe(), phone.waitFor(VideoMessageActivity.class, 3000));
        assertTrue(phone.describe(), Phone.texts(phone.view("recycler_view")).contains("Rosa"));
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));

        tab(phone, 1);
        phone.click("ib_search");
        assertTrue(phone.top() instanceof VideoSearchActivity);
        phone.type("et_input", quinn.uid);
        Intent page = searchFor(phone);
        assertEquals(quinn.uid, page.getStringExtra("uid"));
        assertEquals("scan", page.getStringExtra("type"));
    }
}
