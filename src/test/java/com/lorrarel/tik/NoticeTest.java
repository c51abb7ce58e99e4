/*
 * Notices are seeded on the stub server before sign-in, then the messages tab's notify rows and
 * the like list are checked through MainScreenTest's shared server and helpers.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorrarel.tik.ui.VideoMessageActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/**
 * Notices held for a user while away reach the app once signed in; each row shows its kind's
 * latest notice and unread count, and its list shows them all.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @BeforeClass
    public static void start() throws Exception {
        // This sets MainScreenTest.server, which user() and the store calls below read, so it must
        // run first.
        MainScreenTest.start();
    }

    @Test
    public void rowsShowTheLatestNoticeOfEachKind() {
        Account me = MainScreenTest.user("Noor");
        Account ana = MainScreenTest.user("Ana");
        Account ben = MainScreenTest.user("Ben");
        // Two likes from different senders, then one system notice with no sender.
        MainScreenTest.server.store().social.addNotice(me.uid, "like", ana, "liked your video");
        MainScreenTest.server.store().social.addNotice(me.uid, "like", ben, "liked your video");
        MainScreenTest.server.store().social.addNotice(me.uid, "system", null, "Your profile was approved");
        Phone phone = EmailSignInTest.signedIn(me);
        MainScreenTest.tab(phone, 2);
        phone.click("notify_tab");
        // The test waits for the system row because held notices reach the app only after sign-in.
        MainScreenTest.until(phone, () -> phone.texts().contains("System: Your profile was approved"));
        assertTrue(((TextView) phone.view("tv_like_msg")).getText().toString().endsWith(": liked your video"));
        // Both seeded likes are unread, hence "2".
        assertEquals("2", ((TextView) phone.view("tv_like_unread_count")).getText().toString());
        // No gift notice was seeded, so the gift row stays empty.
        assertEquals("", ((TextView) phone.view("tv_gift_msg")).getText().toString());

        phone.scrollTo("like_layout");
        phone.click("like_layout");
        assertTrue(phone.describe(), phone.waitFor(VideoMessageActivity.class, 3000));
        List<String> rows = Phone.texts(phone.view("recycler_view"));
        // Both senders must appear; their order is not checked.
        assertTrue(rows.toString(), rows.contains("Ben") && rows.contains("Ana"));
    }
}
