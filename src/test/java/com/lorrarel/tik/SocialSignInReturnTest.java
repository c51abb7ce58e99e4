/*
 * Checks that a Facebook user whose authId already matches a stored account is signed in as that
 * account. The app must reach its main screen with that account's uid as the current user, and the
 * store must hold no more accounts than before.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.facebook.Profile;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityMain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInReturnTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void returningFacebookUserGetsTheSameAccount() throws Exception {
        // the account this Facebook user made on an earlier install
        Account earlier = StubServer.shared().store().create();
        earlier.authId = "fb-2002";
        earlier.profile.addProperty("nickName", "Bo Chen");
        // Taken after the earlier account exists, so an equal count afterwards means the sign-in
        // created none.
        int accounts = StubServer.shared().store().all().size();

        Phone phone = SocialSignInTest.launched();
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        phone.click("cbTermsAndPrivacy");
        phone.click("facebookLogin");
        SocialSignInTest.facebookSignsIn(phone, "fb-2002", "fbtoken-b7");
        // Facebook's profile arrives after the login answer, in the same order as in
        // SocialSignInTest.
        Profile.setCurrentProfile(new Profile("fb-2002", "Bo", null, "Chen", "Bo Chen", null));
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 30000));
        assertEquals(earlier.uid, TIKChatApp.getInstance().getCurrentUserId());
        assertEquals(accounts, StubServer.shared().store().all().size());
    }
}
