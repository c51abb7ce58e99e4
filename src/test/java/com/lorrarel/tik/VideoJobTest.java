package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityReport;
import com.lorrarel.tik.ui.ActivityUserProfile;
import com.lorrarel.tik.ui.VideoPlayerActivity;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoCommentActivity;
import com.lorrarel.tik.ui.VideoListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stubserver.Account;
import stubserver.StubServer;
import stubserver.VideoStore;

/** Short videos and the album: upload, see it in the album and the feed, like, comment, buy. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {
    @BeforeClass
    public static void start() throws Exception {
        StubServer.shared();
    }

    static StubServer server() {
        try {
            return StubServer.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another user of the app, known to the server. */
    static Account user(String nickName, String price) {
        Account a = server().store().create();
        a.profile.addProperty("nickName", nickName);
        if (price != null) {
            a.profile.addProperty("chatVideoPrice", price);
        }
        return a;
    }

    /** Starts the app and signs up by e-mail as a new user; returns that user, on the main screen. */
    static Account signUp(Phone phone, String number, String nickName) throws Exception {
        // surefire reruns a failed test in the same JVM, where the address is taken already
        String email = nickName.toLowerCase() + number + "@example.org";
        while (server().store().byEmail(email) != null) {
            email = "9" + email;
        }
        EmailSignInTest.signedOutStart(phone);
        phone.click("btnGotoSignUp");
        EmailSignInTest.signUp(phone, email, "mango42");
        EmailSignInTest.fillProfile(phone, nickName);
        phone.idle(1000);
        return server().store().byEmail(email);
    }

    /** Logs the signed-in user out, as the settings' log-out does; the app closes. */
    static void logOut(Phone phone) {
        LogicAuth.getInstance().requestLogout();
        until(phone, () -> phone.top() == null, 10000);
    }

    /** Lets time pass until this holds or the time is up; returns whether it holds. */
    static boolean until(Phone phone, java.util.function.BooleanSupplier done, long millis) {
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 100) {
            phone.idle(100);
        }
        return done.getAsBoolean();
    }

    /** A clip in the phone's gallery, with the frame the phone's decoder shows for the app's copy of it. */
    static String galleryClip(String name, int colour, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        Bitmap frame = Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(colour);
        // the picker hands the app its copy of the clip in the app's cache
        String copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked/" + name).getPath();
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(copy, 1000000, frame);
        return f.getPath();
    }

    /** On the album screen: taps upload, chooses the gallery and picks this clip there. */
    static void uploadFromGallery(Phone phone, String clip) {
        phone.click("btn_upload");
        phone.chooseInDialog(phone.top().getString(R.string.choose_from_album));
        phone.answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new File(clip))));
        phone.idle(2000);
    }

    /** The feed's page on the main screen (the shown video list). */
    static RecyclerView feed(Phone phone) {
        RecyclerView rv = listOf(phone.top().getWindow().getDecorView(), com.lorrarel.tik.ui.video.apdater.VideoListAdapter.class);
        assertNotNull("no feed shown: " + phone.describe(), rv);
        return rv;
    }

    /**
     * Swipes the feed up from its first clip to the second; gives the page shown. The list
     * refreshes when a clip's owner is known, which can spring a swipe back: the user swipes again.
     */
    static View secondClip(Phone phone, RecyclerView rv) {
        for (int i = 0; i < 3 && rv.getChildAdapterPosition(rv.getChildAt(0)) != 1; i++) {
            phone.swipe(rv, -rv.getHeight() * 3 / 4);
        }
        return rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
    }

    /** The first list in this view (itself or one it holds) whose adapter is of this kind; null when none. */
    static RecyclerView listOf(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = listOf(((ViewGroup) v).getChildAt(i), adapter);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private final Phone phone = new Phone();

    @After
    public void leave() {
        logOut(phone);
    }

    @Test
    public void userUploadsAClipSeesItInAlbumAndFeedLikesAndCommentsAnother() throws Exception {
        StubServer s = server();
        Account me = signUp(phone, "7002001", "Ana");
        // another user has posted a clip
        Account mira = user("Mira", null);
        VideoStore.Item hers = s.store().videos.add(mira.uid, VideoStore.TYPE_PUBLIC, "http://clips/sun.mp4", "http://clips/sun.jpg");

        // her album (the profile's album entry opens it)
        PageRouter.openUserAlbum(me.uid);
        assertTrue(phone.describe(), phone.waitFor(VideoListActivity.class, 3000));
        phone.idle(1000);
        uploadFromGallery(phone, galleryClip("beach.mp4", 0xff3366cc, "beach waves"));
        GridLayout grid = phone.view("inreview_video_grid");
        assertTrue(until(phone, () -> grid.getChildCount() == 1, 15000));
        List<VideoStore.Item> mine = s.store().videos.itemsOf(me.uid, null);
        assertEquals(1, mine.size());
        assertTrue(mine.get(0).albumUrl.endsWith(".mp4"));

        // back on the main screen the feed has both, the newest first; a swipe up shows Mira's
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));
        phone.idle(2000);
        RecyclerView rv = feed(phone);
        phone.swipe((View) rv.getParent(), 800);
        assertTrue(until(phone, () -> rv.getAdapter().getItemCount() == 2, 10000));
        View page = secondClip(phone, rv);
        assertTrue(phone.texts().contains("Mira"));

        // likes Mira's clip, and the clip shows its like, then reads and writes comments
        phone.tap(page.findViewById(R.id.priceLayout));
        assertTrue(until(phone, () -> s.store().videos.likeCount(hers) == 1, 15000));
        TextView likes = page.findViewById(R.id.likenums);
        assertTrue(until(phone, () -> likes.getText().toString().equals("1"), 5000));
        // a second tap, once the app has the answer, takes the like back
        phone.idle(500);
        phone.tap(page.findViewById(R.id.priceLayout));
        assertTrue(until(phone, () -> s.store().videos.likeCount(hers) == 0, 15000));
        // follows her from the clip, then opens its comments
        assertTrue(Phone.texts(page).containsAll(List.of("Follow", "Comments")));
        phone.tap(page.findViewById(R.id.follow));
        assertTrue(until(phone, () -> s.store().social.follows(me.uid, mira.uid), 15000));
        phone.tap(page.findViewById(R.id.lay_vip));
        assertTrue(phone.describe(), phone.waitFor(VideoCommentActivity.class, 3000));
        phone.click("btnSend");
        phone.idle(500);
        assertEquals(0, s.store().videos.comments(hers).size());
        phone.type("input", "Lovely light!");
        phone.click("btnSend");
        assertTrue(phone.describe(), until(phone, () -> phone.texts().contains("@Ana"), 15000));
        assertEquals(1, s.store().videos.comments(hers).size());
        assertTrue(phone.describe(), phone.texts().contains("Lovely light!"));
        phone.click("btnClose");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 3000));

        // her profile (a page web content opens), her clip full screen: its More menu reads
        // Report and Block, and Report opens the report page
        PageRouter.openNewProfile(mira.uid);
        assertTrue(phone.describe(), phone.waitFor(ActivityUserProfile.class, 3000));
        assertTrue(until(phone, () -> !phone.views("ivPreview").isEmpty(), 5000));
        View clip = (View) phone.view("ivPreview").getParent();
        phone.scrollTo(clip);
        phone.tap(clip);
        assertTrue(phone.describe(), phone.waitFor(VideoPlayerActivity.class, 3000));
        phone.idle(1000);
        phone.tap(phone.views("more").stream().filter(View::isShown).findFirst().get());
        View menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("Report", "Block"), Phone.texts(menu));
        phone.tap((View) Phone.find(menu, "Report").getParent());
        assertTrue(phone.describe(), phone.waitFor(ActivityReport.class, 3000));
    }
}
