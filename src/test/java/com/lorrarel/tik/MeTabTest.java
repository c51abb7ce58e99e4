package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.logic.LogoutHelper;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.ActivityChat;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityMyFollows;
import com.lorrarel.tik.ui.ActivityMyFriend;
import com.lorrarel.tik.ui.ActivityUserGiftList;
import com.lorrarel.tik.ui.VideoCardPayActivity;
import com.lorrarel.tik.ui.VideoOtherSettingActivity;
import com.lorrarel.tik.ui.VideoWithdrawActivity;
import com.lorrarel.tik.ui.adapter.me.MeAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;

/**
 * A signed-in user moves through the four tabs of the main screen and uses the Me tab: the lists
 * behind its counters, recharge and withdraw, a task's reward, the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private static Store store;

    @BeforeClass
    public static void start() throws Exception {
        MainScreenTest.start();
        store = MainScreenTest.server.store();
    }

    /** Each test signs in afresh (its class shares one app process). */
    @Before
    @After
    public void signOut() {
        LogoutHelper.logoutAll();
    }

    /** The user scrolls the Me tab until the text shows, then taps it. */
    static void tapRow(Phone phone, String text) {
        RecyclerView list = VideoJobTest.listOf(phone.view("container"), MeAdapter.class);
        for (int i = 0; i < list.getAdapter().getItemCount() && !phone.texts().contains(text); i++) {
            list.scrollToPosition(i);
            phone.idle(100);
        }
        phone.tapText(text);
    }

    /** Opens a page from the Me tab, reads it and comes back. */
    static void opens(Phone phone, String row, Class<? extends android.app.Activity> page, String... shows) {
        tapRow(phone, row);
        assertTrue(phone.describe(), phone.waitFor(page, 3000));
        for (String text : shows) {
            MainScreenTest.until(phone, () -> phone.texts().contains(text));
        }
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));
        // the tab asks again for what it shows: let the answers land
        phone.idle(1000);
    }

    @Test
    public void userMovesThroughTheTabsAndUsesTheMeTab() {
        Account quinn = MainScreenTest.user("Quinn");
        // more followers than anyone else make Quinn the first of the Find tab
        for (int i = 0, n = store.all().size(); i < n; i++) {
            store.social.follow(store.create().uid, quinn.uid);
        }
        Account rosa = MainScreenTest.user("Rosa");
        Account me = MainScreenTest.user("Milo");
        store.social.follow(me.uid, quinn.uid);
        store.social.follow(quinn.uid, me.uid);
        store.social.follow(rosa.uid, me.uid);
        store.wallet.addGift(store.wallet.newGift(rosa.uid, me.uid, "1", 3, 3, 30, "g1"));
        Phone phone = EmailSignInTest.signedIn(me);

        // from the first tab to Find, where the user opens a conversation with Quinn and leaves it
        MainScreenTest.tab(phone, 1);
        MainScreenTest.until(phone, () -> MainScreenTest.list(phone, 0).contains("Quinn"));
        RecyclerView hot = (RecyclerView) phone.views("recycler_view").get(0);
        View face = hot.getChildAt(0).findViewById(R.id.ivHeader);
        phone.tap(face);
        assertTrue(phone.describe(), phone.waitFor(ActivityChat.class, 3000));
        phone.idle(1000);
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));

        // the messages tab lists the conversation by its date; there the user writes to Quinn
        MainScreenTest.tab(phone, 2);
        String date = null;
        for (String text : phone.texts()) {
            date = text.matches("\\d\\d/\\d\\d \\d\\d:\\d\\d") ? text : date;
        }
        assertTrue(phone.describe(), date != null);
        phone.tapText(date);
        assertTrue(phone.describe(), phone.waitFor(ActivityChat.class, 3000));
        phone.type("message", "Hi Quinn");
        phone.click("tv_sendmessage");
        phone.idle(1000);
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));
        MainScreenTest.until(phone, () -> phone.texts().containsAll(List.of("Quinn", "Hi Quinn")));

        // the Me tab: what the counters count, and the lists behind them
        MainScreenTest.tab(phone, 3);
        MainScreenTest.until(phone, () -> phone.texts().containsAll(List.of("Milo", "Gifts: 3", "Following: 1", "Followers: 2")));
        opens(phone, "Following: 1", ActivityMyFriend.class, "Quinn");
        opens(phone, "Followers: 2", ActivityMyFollows.class, "Quinn", "Rosa");
        opens(phone, "Gifts: 3", ActivityUserGiftList.class, "3");
        opens(phone, "Recharge", VideoCardPayActivity.class, "$4.99");
        opens(phone, "Withdraw", VideoWithdrawActivity.class, "= 0 Points");

        // the sign-in task's reward
        assertTrue(phone.texts().contains("0 = 0 Points"));
        tapRow(phone, "Claim");
        MainScreenTest.until(phone, () -> phone.texts().contains("10 = 10 Points") && phone.texts().contains("Done"));
        assertEquals(10, store.diamonds(me));

        opens(phone, "Settings", VideoOtherSettingActivity.class, "Language");
        MainScreenTest.tab(phone, 0);
        assertTrue(phone.view("clip_container").isShown());
    }

    /**
     * A task not done yet leads where it is done and pays nothing; a claimed one reads Done when
     * the list comes again from the server, and tapping it pays nothing more.
     */
    @Test
    public void aTaskLeadsToItsPageUntilDoneAndPaysOnce() {
        Account me = MainScreenTest.user("Nell");
        Phone phone = EmailSignInTest.signedIn(me);
        MainScreenTest.tab(phone, 3);
        MainScreenTest.until(phone, () -> phone.texts().contains("Claim"));
        tapRow(phone, "Rate a call");
        assertTrue(phone.describe(), phone.waitFor(ActivityCallHistory.class, 3000));
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));
        assertEquals(0, store.diamonds(me));

        tapRow(phone, "Claim");
        MainScreenTest.until(phone, () -> phone.texts().contains("10 = 10 Points"));
        MainScreenTest.tab(phone, 0);
        MainScreenTest.tab(phone, 3);
        phone.idle(1000);
        tapRow(phone, "Done");
        phone.idle(1000);
        assertTrue(phone.describe(), phone.texts().contains("10 = 10 Points"));
        assertEquals(10, store.diamonds(me));
    }
}
