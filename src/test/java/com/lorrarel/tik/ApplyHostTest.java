package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.ActivityApplyMaster;
import com.lorrarel.tik.ui.ActivityPersonalTag;
import com.lorrarel.tik.ui.PageRouter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** A user applies to become a host, with the steps the screens ask for. */
@RunWith(RobolectricTestRunner.class)
public class ApplyHostTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** A file the user picks in the gallery. */
    static Intent picked(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("content of " + name).getBytes("UTF-8"));
        }
        return new Intent().setData(android.net.Uri.fromFile(f));
    }

    @Test
    public void userAppliesToBecomeHost() throws Exception {
        Store store = StubServer.shared().store();
        Account me = store.create();
        me.countryCode = "91";
        me.phoneNumber = "7003001";
        me.password = "mango42";
        me.profile.addProperty("nickName", "Eve");
        me.profile.addProperty("gender", 0);
        Phone phone = EmailSignInTest.signedIn(me);

        PageRouter.openAuthHost();
        assertTrue(phone.waitFor(ActivityApplyMaster.class, 3000));
        phone.idle(1000);
        // without the introduction video the application is not sent
        phone.click("button_first");
        phone.idle(500);
        assertNull(store.social.hostApplication(me.uid));
        // the video, picked from the album and uploaded; this build asks for nothing more
        phone.click("ib_bottom");
        phone.idle(300);
        phone.chooseInDialog(RuntimeEnvironment.getApplication().getString(R.string.choose_from_album));
        phone.answer(Activity.RESULT_OK, picked("intro.mp4"));
        phone.idle(1500);
        phone.click("button_first");
        // sent: the server holds the application under review, and the tag page comes next
        assertTrue(phone.describe(), phone.waitFor(ActivityPersonalTag.class, 3000));
        JsonObject app = store.social.hostApplication(me.uid);
        assertEquals("2", app.get("auth_state").getAsString());
        assertTrue(app.get("videoUrl").getAsString().endsWith(".mp4"));

        phone.idle(1000);
        phone.clickText("Funny");
        phone.clickText("Music");
        // a tag below the window: the page scrolls to it, then back up to Save
        phone.scrollTo(Phone.find(phone.top().getWindow().getDecorView(), "Cooking"));
        phone.clickText("Cooking");
        phone.scrollTo("btn_ok");
        phone.click("btn_ok");
        phone.idle(1500);
        assertFalse(phone.top() instanceof ActivityPersonalTag);
        assertEquals("[\"Funny\",\"Music\",\"Cooking\"]", me.profile.get("tags").toString());
        LogicAuth.getInstance().requestLogout();
        phone.idle(1500);
    }
}
