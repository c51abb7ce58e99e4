/*
 * Checks that the Facebook login waits for the terms box and that a cancelled login changes
 * nothing. With the box unticked, the button opens no login and shows one toast. Once the box is
 * ticked, a cancelled answer leaves the app on its login screen, adds no server account and closes
 * the wait dialog.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrarel.tik.ui.ActivityGoogle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInCancelTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void termsFirstAndACancelledFacebookSignInStaysOnTheLoginScreen() throws Exception {
        Phone phone = SocialSignInTest.launched();
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        // The account count before the attempt; an equal count after the cancel shows no account
        // was made.
        int accounts = StubServer.shared().store().all().size();
        phone.click("facebookLogin");
        assertNull("terms not accepted: no Facebook login", phone.asked());
        assertEquals("the app says so", 1, ShadowToast.shownToastCount());
        phone.click("cbTermsAndPrivacy");
        phone.click("facebookLogin");
        phone.answer(Activity.RESULT_CANCELED, null);
        phone.idle(1000);
        assertTrue(phone.describe(), phone.top() instanceof ActivityGoogle);
        assertEquals(accounts, StubServer.shared().store().all().size());
        assertFalse("the wait dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    }
}
