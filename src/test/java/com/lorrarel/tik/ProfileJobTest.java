package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.ui.ActivityBlockList;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.ActivityMyFriend;
import com.lorrarel.tik.ui.ActivityReport;
import com.lorrarel.tik.ui.ActivitySearchLocalFriend;
import com.lorrarel.tik.ui.ActivityUserProfile;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoUserProfileActivity;
import com.lorrarel.tik.ui.VideoUserProfileModifyActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** Profiles, following, friends, blocking and reporting. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store();
    }

    /** A user of the stand-in server with this nickname, who signs in with this number. */
    private static Account user(String nickName, String number) {
        Account a = store.create();
        a.countryCode = "91";
        a.phoneNumber = number;
        a.password = "mango42";
        a.profile.addProperty("nickName", nickName);
        a.profile.addProperty("birthday", "1990-01-01");
        a.profile.addProperty("gender", 0);
        return a;
    }

    /** Signs out, so that the next launch starts at the start screen. */
    private static void signOut(Phone phone) {
        LogicAuth.getInstance().requestLogout();
        phone.idle(1500);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    @Test
    public void userEditsProfileFollowsAndReports() throws Exception {
        Account me = user("Alice", "7002001");
        Account bob = user("Bob", "7002002");
        Phone phone = EmailSignInTest.signedIn(me);

        // the call page (a search from the main screen), its menu, the menu's header
        CallTest.openCallPage(phone, bob);
        phone.click("iv_nav");
        phone.click("iv_nav");
        phone.click("layout_header");
        assertTrue(phone.describe(), phone.waitFor(VideoUserProfileActivity.class, 3000));
        phone.idle(1000);
        assertTrue(phone.describe(), phone.texts().contains("Alice"));

        // nickname: one letter is refused on the screen, a good one is saved on the server
        phone.click("layoutNickName");
        assertTrue(phone.waitFor(VideoUserProfileModifyActivity.class, 2000));
        phone.type("et_modify_nickname", "L");
        phone.click("button_next");
        phone.idle(500);
        assertTrue(phone.top() instanceof VideoUserProfileModifyActivity);
        assertEquals("Alice", text(me.profile, "nickName"));
        phone.type("et_modify_nickname", "Alicia");
        phone.click("button_next");
        assertTrue(phone.describe(), phone.waitFor(VideoUserProfileActivity.class, 3000));
        assertEquals("Alicia", text(me.profile, "nickName"));
        assertTrue(phone.describe(), phone.texts().contains("Alicia"));

        // age 30 is sent as a birthday 30 years back
        phone.click("layoutAge");
        phone.type("et_modify_age", "30");
        phone.click("button_next");
        assertTrue(phone.waitFor(VideoUserProfileActivity.class, 3000));
        phone.idle(300);
        assertEquals(java.time.LocalDate.now().minusYears(30).toString(), text(me.profile, "birthday"));
        assertTrue(phone.describe(), phone.texts().contains("30"));

        // signature, through its dialog: the page shows it at once; a blank one clears it
        typeSignature(phone, "Hello there");
        assertEquals("Hello there", text(me.profile, "signature"));
        assertEquals("Hello there", phone.<android.widget.TextView>view("tvSignature").getText().toString());
        typeSignature(phone, " ");
        assertEquals("", text(me.profile, "signature"));
        assertEquals("", phone.<android.widget.TextView>view("tvSignature").getText().toString());

        // avatar: a photo picked in the system's picker, cropped, uploaded, and its link saved in
        // the profile; a second photo replaces it; a cancelled pick changes nothing
        String first = pickAvatar(phone, "red.png", android.graphics.Color.RED);
        assertTrue(String.valueOf(first), first != null && first.contains("/files/"));
        String second = pickAvatar(phone, "blue.png", android.graphics.Color.BLUE);
        assertTrue(String.valueOf(second), second != null && second.contains("/files/") && !second.equals(first));
        assertEquals(second, com.lorrarel.tik.logic.videogame.LogicVideoGameMgr.getInstance().getCurrentUser().getHeadImg());
        assertTrue(store.social.file(second.substring(second.indexOf("/files/") + 7)).bytes.length > 0);
        phone.click("layoutHeader");
        phone.answer(Activity.RESULT_CANCELED, null);
        assertTrue(phone.describe(), phone.waitFor(VideoUserProfileActivity.class, 2000));
        phone.idle(1000);
        assertEquals(second, text(me.profile, "headImg"));

        // another user's profile: follow, and the friend list shows him
        PageRouter.openNewProfile(bob.uid);
        assertTrue(phone.waitFor(ActivityUserProfile.class, 3000));
        phone.idle(1500);
        assertTrue(phone.describe(), phone.texts().contains("Bob"));
        phone.click("btnFollow");
        phone.idle(1000);
        assertTrue(store.social.follows(me.uid, bob.uid));
        assertTrue(phone.describe(), phone.texts().contains("Following"));
        PageJump friends = new PageJump();
        friends.page_id = "my_friend";
        PageRouter.navigate(friends);
        assertTrue(phone.waitFor(ActivityMyFriend.class, 3000));
        phone.idle(1500);
        assertTrue(phone.describe(), phone.texts().contains("Bob"));
        phone.back();

        // unfollow on the profile: the server and the friend list drop him
        phone.click("btnFollow");
        phone.idle(1000);
        assertFalse(store.social.follows(me.uid, bob.uid));
        assertTrue(phone.describe(), phone.texts().contains("Follow"));
        PageRouter.navigate(friends);
        assertTrue(phone.waitFor(ActivityMyFriend.class, 3000));
        phone.idle(1000);
        assertFalse(phone.describe(), phone.texts().contains("Bob"));
        phone.back();

        // report with the third reason
        PageRouter.openReport(bob.uid, "1", null, null);
        assertTrue(phone.waitFor(ActivityReport.class, 3000));
        phone.idle(1000);
        assertTrue(phone.describe(), phone.texts().contains("Harassment or abuse"));
        phone.click("llReportVew3");
        phone.scrollTo("layout_report");
        phone.click("layout_report");
        phone.idle(1000);
        assertTrue(phone.toast().toString(), phone.toast().contains("Report sent"));
        JsonObject report = store.social.reports().get(store.social.reports().size() - 1);
        assertEquals(bob.uid, text(report, "uid"));
        assertEquals("3", text(report, "reason"));
        assertEquals(me.uid, text(report, "reporter"));
        signOut(phone);
    }

    /** On the own profile page: taps the signature row and saves this signature in its dialog. */
    private static void typeSignature(Phone phone, String signature) {
        phone.scrollTo("layoutSignature");
        phone.click("layoutSignature");
        phone.idle(400);
        phone.typeInDialog("et", signature);
        phone.clickInDialog("buttonOK");
        phone.idle(1000);
    }

    /** On the own profile page: taps the avatar, picks this photo in the system's picker and crops it; the stored link. */
    private static String pickAvatar(Phone phone, String name, int colour) throws Exception {
        File photo = new File(TIKChatApp.getAppContext().getExternalFilesDir(null), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.click("layoutHeader");
        phone.answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        phone.idle(1000);
        phone.click("btn_done");
        assertTrue(phone.waitFor(VideoUserProfileActivity.class, 3000));
        phone.idle(1500);
        return text(store.byUid(TIKChatApp.getInstance().getCurrentUserId()).profile, "headImg");
    }

    @Test
    public void unblockingFromTheBlockListEmptiesListServerAndCache() {
        Account me = user("Carol", "7002003");
        Account dan = user("Dan", "7002004");
        Phone phone = EmailSignInTest.signedIn(me);
        // what the chat's "block" confirmation does
        LogicBlackMgr.getInstance().block(dan.uid);
        phone.idle(1500);
        assertTrue(store.social.blocks(me.uid, dan.uid));

        PageRouter.openBlockList();
        assertTrue(phone.waitFor(ActivityBlockList.class, 3000));
        phone.idle(1500);
        assertTrue(phone.describe(), phone.texts().contains("Dan"));
        phone.click("btn_remove");
        phone.idle(1500);
        assertFalse(store.social.blocks(me.uid, dan.uid));
        assertFalse(phone.describe(), phone.texts().contains("Dan"));

        // the next sign-in reads the cached list: it must not bring Dan back
        LogicBlackMgr.getInstance().loadList();
        phone.idle(1000);
        assertTrue(LogicBlackMgr.getInstance().getBlockList().isEmpty());
        signOut(phone);
    }

    @Test
    public void theCallPageMenuListsTheFriends() {
        Account me = user("Gia", "7002005");
        Account bob = user("Bob", "7002006");
        store.social.follow(me.uid, bob.uid);
        Phone phone = EmailSignInTest.signedIn(me);
        CallTest.openCallPage(phone, bob);
        // (opened on a searched user: the first tap of the menu button goes back to the list's
        // view, the second opens the menu)
        phone.click("iv_nav");
        phone.click("iv_nav");
        phone.click("layout_follow");
        assertTrue(phone.describe(), phone.waitFor(ActivityCallHistory.class, 3000));
        // the row under its letter header (drawn by the list's sticky-header decoration)
        PhoneSignUpTest.until(phone, () -> phone.texts().contains("Bob"));
        // the list's Search opens the search among the friends
        phone.click("searchLayout");
        assertTrue(phone.describe(), phone.waitFor(ActivitySearchLocalFriend.class, 3000));
        signOut(phone);
    }
}
