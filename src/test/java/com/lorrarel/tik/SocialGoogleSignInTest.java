/*
 * Drives a Google sign-in from start to finish against the shared stub server. The Phone catches
 * the app's request for Google's sign-in screen, and googleSignsIn answers it with an account the
 * library accepts. The test then checks that the server holds a new account for that e-mail and
 * that this account is the app's current user.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityMain;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialGoogleSignInTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** Google's sign-in screen answers: the user picked this Google account. */
    static void googleSignsIn(Phone phone, String email, String name) throws Exception {
        // The answer goes back to a pending request, so the app must already have asked for the
        // sign-in screen.
        assertNotNull("the app opened no Google sign-in", phone.asked());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Builds a three-part, dot-separated token. Its payload carries the e-mail and a subject
        // of "g-" plus the e-mail's hash code, so the same e-mail always gives the same subject.
        // The last part is the literal text sig.
        String idToken = b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"email\":\"" + email + "\",\"sub\":\"g-" + email.hashCode() + "\"}").getBytes(StandardCharsets.UTF_8))
                + ".sig";
        // the library's own form of a signed-in account (as its sign-in screen hands it back)
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-" + email.hashCode() + "\",\"tokenId\":\"" + idToken
                + "\",\"email\":\"" + email + "\",\"displayName\":\"" + name + "\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"o" + email.hashCode()
                + "\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // The account and a success status go back under the extras the library reads. The expiry
        // set above is one hour past now, counted in seconds.
        phone.answer(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    @Test
    public void newGoogleUserSignsUpAndOpensTheMainScreen() throws Exception {
        Phone phone = SocialSignInTest.launched();
        // Treats the library's sign-in hub as another app's screen, so googleSignsIn is the one
        // that answers it.
        phone.outside("com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        // The terms box is ticked first; SocialSignInCancelTest shows the login buttons open
        // nothing until it is.
        phone.click("cbTermsAndPrivacy");
        phone.click("gooleLogin");
        googleSignsIn(phone, "cora@example.org", "Cora Diaz");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 30000));
        Account a = StubServer.shared().store().byEmail("cora@example.org");
        assertNotNull(a);
        assertEquals("Cora Diaz", a.profile.get("nickName").getAsString());
        // The app's current user id must equal the uid the stub server gave the new account.
        assertEquals(a.uid, TIKChatApp.getInstance().getCurrentUserId());
    }
}
