/*
 * Robolectric test of the search screen: a fresh user signs in, opens search from main-screen tab
 * 1, and types ids into one field whose button both searches and cancels. Its own id and an
 * unknown id each raise a refusal toast and keep the search screen open; an emptied field makes
 * the button a Cancel that returns to the main screen.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.VideoSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Search by id: one's own id and an unknown id are refused; with nothing typed the button closes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void start() throws Exception {
        MainScreenTest.start();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Reads the message view inside the toast's own layout; null before any toast.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void ownAndUnknownIdsAreRefusedAndAnEmptyFieldCloses() {
        Account me = MainScreenTest.user("Sami");
        Phone phone = EmailSignInTest.signedIn(me);
        MainScreenTest.tab(phone, 1);
        phone.click("ib_search");
        assertTrue(phone.top() instanceof VideoSearchActivity);

        phone.type("et_input", me.uid);
        phone.click("tv_cancel");
        // Checked without waiting, so this refusal is shown at once.
        assertEquals("You cannot search for yourself.", toast());
        assertTrue(phone.top() instanceof VideoSearchActivity);

        phone.type("et_input", "999999999");
        phone.click("tv_cancel");
        // This answer comes later, so the test polls for the toast.
        MainScreenTest.until(phone, () -> "This user does not exist.".equals(toast()));
        assertTrue(phone.top() instanceof VideoSearchActivity);

        phone.type("et_input", "");
        assertTrue(phone.texts().contains("Cancel"));
        phone.click("tv_cancel");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 2000));
    }
}
