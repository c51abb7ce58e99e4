/*
 * Drives a Facebook sign-up against the stub server and holds the helpers the other social tests
 * share. launched starts the app with Facebook's login screen treated as another app's, and
 * facebookSignsIn answers the app's login request with a token for a given user. The test then
 * checks that a new account with that Facebook id exists and that its nickname comes from the
 * Facebook profile's name.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityMain;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    /**
     * Class name of Facebook's login screen; launched marks it as outside the app so that
     * facebookSignsIn can answer it.
     */
    static final String FB_SCREEN = "com.facebook.FacebookActivity";

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** The app started on a new phone, where Facebook's login screen is another app's. */
    static Phone launched() {
        Application app = RuntimeEnvironment.getApplication();
        // INTERNET is a normal permission: granted when the app is installed
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        Phone phone = new Phone();
        phone.outside(FB_SCREEN);
        phone.launch();
        return phone;
    }

    /** Facebook's login screen answers the app's request: the user signed in as this Facebook user. */
    static void facebookSignsIn(Phone phone, String userId, String token) throws Exception {
        Intent asked = phone.asked();
        assertNotNull("the app opened no Facebook login", asked);
        // The SDK's own request travels in the asked Intent, and the result must be built from it.
        Parcelable request = asked.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for the given user and this app's Facebook id, with only public_profile,
        // expiring one hour from now and refreshed now.
        AccessToken at = new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        // The SDK's token result is built by a static factory reached through reflection and
        // setAccessible, then invoked with a null receiver.
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Method m = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        m.setAccessible(true);
        // The result goes back under the extra key the SDK's login fragment reads.
        phone.answer(Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) m.invoke(null, request, at)));
    }

    @Test
    public void newFacebookUserSignsUpAndOpensTheMainScreen() throws Exception {
        Phone phone = launched();
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        phone.click("cbTermsAndPrivacy");
        phone.click("facebookLogin");
        facebookSignsIn(phone, "fb-1001", "fbtoken-a1");
        // Facebook's profile (its Graph answer) arrives after the login
        Profile.setCurrentProfile(new Profile("fb-1001", "Ana", null, "Lima", "Ana Lima", null));
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 30000));
        // The stub server finds the new account by the Facebook user id, stored as its authId.
        Account a = StubServer.shared().store().byAuthId("fb-1001");
        assertNotNull(a);
        assertEquals("Ana Lima", a.profile.get("nickName").getAsString());
    }
}
