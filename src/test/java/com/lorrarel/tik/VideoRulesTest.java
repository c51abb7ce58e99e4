/*
 * Drives the app under Robolectric against the shared stub server to check three video rules. A
 * locked clip in the feed can be ordered, but it is never marked bought. The album refuses an
 * empty file and deletes the clip the user picks. The cover screen moves the cover to the tapped
 * clip. Each test signs up a new user through VideoJobTest.signUp and seeds the server's video
 * store directly, then reads the store and the app's LogicVGPhotoListMgr cache to confirm the
 * result. After every test, the user is logged out, so the next test starts from a signed-out app.
 */
package com.lorrarel.tik;

import static com.lorrarel.tik.VideoJobTest.feed;
import static com.lorrarel.tik.VideoJobTest.galleryClip;
import static com.lorrarel.tik.VideoJobTest.secondClip;
import static com.lorrarel.tik.VideoJobTest.server;
import static com.lorrarel.tik.VideoJobTest.signUp;
import static com.lorrarel.tik.VideoJobTest.until;
import static com.lorrarel.tik.VideoJobTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoCoverActivity;
import com.lorrarel.tik.ui.VideoListActivity;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.StubServer;
import stubserver.VideoStore;

/** The rules the videos job rests on: locked clips, the album's mistakes and deletes, the cover. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        // Starting the shared server once for the class lets every test use the same store, so
        // clips and accounts from earlier tests stay in it.
        StubServer.shared();
    }

    private final Phone phone = new Phone();

    @After
    public void leave() {
        // Logging out after each test closes the app, so the next signUp starts from the
        // signed-out start screen.
        VideoJobTest.logOut(phone);
    }

    @Test
    public void lockedClipInTheFeedIsBoughtButTheOrderStaysUnpaid() throws Exception {
        // Mira is created with a chat price of "30"; her locked clip is the one the user tries to
        // buy.
        Account mira = user("Mira", "30");
        VideoStore.Item locked = server().store().videos.add(mira.uid, VideoStore.TYPE_LOCKED,
                "http://clips/night.mp4", "http://clips/night.jpg");
        // her newer clip is open to all and comes first; the user swipes to the locked one
        server().store().videos.add(mira.uid, VideoStore.TYPE_PUBLIC, "http://clips/day.mp4", "http://clips/day.jpg");
        // Signing up happens after both clips are stored, so the first feed pull already holds
        // them.
        Account me = signUp(phone, "7002101", "Ben");
        RecyclerView rv = feed(phone);
        phone.swipe((View) rv.getParent(), 800);
        // Both conditions are needed: the adapter must hold at least two clips, and the list must
        // have laid out a child before secondClip can read positions.
        assertTrue(until(phone, () -> rv.getAdapter().getItemCount() > 1 && rv.getChildCount() > 0, 15000));
        // secondClip swipes up to three times, because a refresh can spring the list back to the
        // first clip.
        View page = secondClip(phone, rv);

        // the locked clip comes without its file and shows the purchase overlay
        assertEquals(locked.id, LogicVGPhotoListMgr.getInstance().getFilterVideos("0").get(1).getId());
        // The feed's second entry has the locked clip's id but no origin URL, so the app never
        // gets the file before a purchase.
        assertNull(LogicVGPhotoListMgr.getInstance().getFilterVideos("0").get(1).getOriginUrl());
        View unlock = page.findViewById(R.id.purchaseByAdView);
        assertTrue(unlock.isShown());
        phone.tap(unlock);
        // The purchase card becoming visible shows that the tap reached the buy flow; the order
        // check below waits for it.
        assertTrue(until(phone, () -> phone.view("cardContent").getVisibility() == View.VISIBLE, 15000));

        // The newest order is the last one in the store's list, so this reads the order the tap
        // just created.
        VideoStore.Order order = server().store().videos.orders().get(server().store().videos.orders().size() - 1);
        assertEquals(me.uid, order.buyerUid);
        assertEquals(locked.id, order.itemId);
        assertEquals("unpaid", order.state);
        // The order stays unpaid and the cached clip still reports not bought, so ordering alone
        // does not unlock it.
        assertFalse(LogicVGPhotoListMgr.getInstance().getFilterVideos("0").get(1).isBought());
    }

    @Test
    public void albumRefusesAnEmptyClipAndDeletesTheChosenOne() throws Exception {
        Account me = signUp(phone, "7002201", "Cleo");
        // Both clips are stored as locked before the album opens, so the grid's first load holds
        // exactly two.
        VideoStore.Item first = server().store().videos.add(me.uid, VideoStore.TYPE_LOCKED, "http://clips/a.mp4", "http://clips/a.jpg");
        VideoStore.Item second = server().store().videos.add(me.uid, VideoStore.TYPE_LOCKED, "http://clips/b.mp4", "http://clips/b.jpg");
        PageRouter.openUserAlbum(me.uid);
        assertTrue(phone.describe(), phone.waitFor(VideoListActivity.class, 3000));
        GridLayout grid = phone.view("inreview_video_grid");
        assertTrue(until(phone, () -> grid.getChildCount() == 2, 15000));

        // a clip of no bytes is refused before anything is uploaded
        File empty = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "empty.mp4");
        // createNewFile returns false if the file already exists; the assert makes a rerun fail
        // here rather than test a different file.
        assertTrue(empty.createNewFile());
        phone.click("btn_upload");
        phone.chooseInDialog(phone.top().getString(R.string.choose_from_album));
        phone.answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(empty)));
        phone.idle(1000);
        assertEquals(phone.top().getString(2131821440), ShadowToast.getTextOfLatestToast());
        // The store still holds two clips, so the empty file was refused before any upload reached
        // the server.
        assertEquals(2, server().store().videos.itemsOf(me.uid, null).size());

        // the newest clip is first; its action asks, and OK deletes it
        phone.tap(grid.getChildAt(0).findViewById(R.id.video_actions));
        // The delete asks first; only tv_ok in that dialog sends it.
        phone.clickInDialog("tv_ok");
        assertTrue(until(phone, () -> grid.getChildCount() == 1, 15000));
        // The clip tapped at grid position 0 is `second`, the newer one, so the newest-first order
        // is what makes this delete hit it.
        assertNull(server().store().videos.item(second.id));
        assertEquals(first.id, server().store().videos.itemsOf(me.uid, null).get(0).id);
    }

    @Test
    public void coverScreenSetsTheTappedClipAsTheOnlyCover() throws Exception {
        Account me = signUp(phone, "7002301", "Dara");
        VideoStore.Item old = server().store().videos.add(me.uid, VideoStore.TYPE_PUBLIC, "http://clips/c.mp4", "http://clips/c.jpg");
        VideoStore.Item next = server().store().videos.add(me.uid, VideoStore.TYPE_PUBLIC, "http://clips/d.mp4", "http://clips/d.jpg");
        // `old` is made the current cover before the screen opens, so the test starts with one
        // known head.
        server().store().videos.setHead(old);
        PageRouter.openVideoSetCover();
        assertTrue(phone.describe(), phone.waitFor(VideoCoverActivity.class, 3000));
        GridLayout grid = phone.view("approvedVideoGrid");
        // Both clips belong to the user and are public; the grid must show both before any tap.
        assertTrue(until(phone, () -> grid.getChildCount() == 2, 15000));

        // without a choice the button does nothing; the cover itself can't be chosen
        phone.click("btnUpload");
        phone.tap(grid.getChildAt(1));
        // Tapping position 1, the older clip and current cover, then Upload must leave the cover
        // where it was, as the assert on old.head after the wait shows.
        phone.click("btnUpload");
        phone.idle(500);
        assertTrue(old.head);
        phone.tap(grid.getChildAt(0));
        // Position 0 is the newer clip; choosing it and pressing Upload should move the head flag
        // to it.
        phone.click("btnUpload");
        assertTrue(until(phone, () -> next.head, 15000));
        // Once next.head is set, old.head must be cleared: the screen keeps a single cover.
        assertFalse(old.head);
        // The screen closes by itself after a successful change.
        assertTrue(until(phone, () -> !(phone.top() instanceof VideoCoverActivity), 3000));
        // The app's cached list marks its first entry as the head and its second as not, so the
        // cache follows the server's new cover.
        assertEquals("1", LogicVGPhotoListMgr.getInstance().getCachedList(me.uid, "2", "1").get(0).getIsHead());
        assertEquals("0", LogicVGPhotoListMgr.getInstance().getCachedList(me.uid, "2", "1").get(1).getIsHead());
    }
}
