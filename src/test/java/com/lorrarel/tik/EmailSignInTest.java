package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrarel.tik.ui.ActivityEmailCode;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityRegister;
import com.lorrarel.tik.ui.ActivitySendEmailCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** Signing up and in with an e-mail address, by password and by the code sent to it, from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** Each run signs up new addresses (a test run again in this JVM finds the server's accounts of the first run). */
    private static int run;

    /** The app launched for a user who is not signed in: the Google Play build's start screen. */
    static Phone startScreen() {
        Phone phone = new Phone();
        phone.launch();
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        return phone;
    }

    /**
     * The app is launched on this phone and shows its start screen; a user that an earlier run left
     * signed in is signed out first.
     */
    static void signedOutStart(Phone phone) {
        phone.launch();
        if (!phone.waitFor(ActivityGoogle.class, 30000)) {
            // (signed out, the app may close or, as requests under way are refused, open the start screen)
            VideoJobTest.logOut(phone);
            phone.launch();
            assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 15000));
        }
    }

    /**
     * The app is launched and the user (an account the server holds; given an address and a
     * password if it has none) signs in on the start screen with address and password: the main
     * screen shows. A user that an earlier run left signed in is signed out first.
     */
    static Phone signedIn(Account me) {
        Phone phone = new Phone();
        signIn(phone, me);
        return phone;
    }

    /** As signedIn, on this phone. */
    static void signIn(Phone phone, Account me) {
        if (me.email == null) {
            me.email = "u" + me.uid + "@example.org";
        }
        if (me.password == null) {
            me.password = "pw" + me.uid;
        }
        signedOutStart(phone);
        phone.click("btnGotoLogin");
        phone.type("etLoginEmail", me.email);
        phone.type("etLoginPassword", me.password);
        phone.click("btnLogin_2");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        phone.idle(1000);
    }

    /** On the start screen's sign-up form, the user enters an address and a password and signs up. */
    static void signUp(Phone phone, String email, String password) {
        phone.type("etEmail", email);
        phone.type("etRepeatPassword", password);
        phone.click("btnSignUp");
    }

    /** On the profile form after a sign-up: a photo, a name, an age and a gender, then the main screen. */
    static void fillProfile(Phone phone, String nick) throws Exception {
        assertTrue(phone.describe(), phone.waitFor(ActivityRegister.class, 15000));
        phone.click("ivUserHeader");
        phone.answer(Activity.RESULT_OK, PhoneSignUpTest.photo());
        phone.idle(1000);
        phone.click("btn_done");
        PhoneSignUpTest.until(phone, () -> phone.texts().contains("Upload complete"));
        phone.type("etNickName", nick);
        phone.type("etAge", "27");
        phone.click("checkBoxMan");
        phone.click("buttonOK");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
    }

    @Test
    public void newUserSignsUpByEmailThenSignsInByPasswordAndByCode() throws Exception {
        Store store = StubServer.shared().store();
        String lena = "lena" + (++run) + "@example.org";
        String omar = "omar" + run + "@example.org";
        Phone phone = startScreen();
        phone.click("btnGotoSignUp");
        // no address: the screen refuses it and sends nothing
        signUp(phone, "", "mango42");
        assertEquals("Please enter a valid email.", PhoneSignUpTest.toast());
        // not an address: refused
        signUp(phone, "lena.example.org", "mango42");
        PhoneSignUpTest.until(phone, () -> "not an e-mail address".equals(PhoneSignUpTest.toast()));
        assertTrue(phone.top() instanceof ActivityGoogle);

        signUp(phone, lena, "mango42");
        fillProfile(phone, "Lena");
        assertEquals("Lena", store.byEmail(lena).profile.get("nickName").getAsString());
        assertEquals("mango42", store.byEmail(lena).password);

        // signed out, the start screen again; in by address and password (a wrong one refused)
        PhoneSignUpTest.logOut(phone);
        phone = startScreen();
        phone.click("btnGotoLogin");
        phone.type("etLoginEmail", lena);
        phone.type("etLoginPassword", "mango24");
        phone.click("btnLogin_2");
        Phone first = phone;
        phone.idle(3000);
        assertTrue(first.describe(), first.top() instanceof ActivityGoogle);
        phone.type("etLoginPassword", "mango42");
        phone.click("btnLogin_2");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));

        // and by the code sent to the address
        PhoneSignUpTest.logOut(phone);
        Phone third = startScreen();
        third.click("btnGotoLogin");
        third.type("etLoginEmail", lena);
        third.click("tvLoginGc");
        PhoneSignUpTest.until(third, () -> store.pincode(lena) != null);
        third.type("etLoginPassword", store.pincode(lena));
        third.click("btnLogin_2");
        assertTrue(third.describe(), third.waitFor(ActivityMain.class, 15000));
        assertNull(store.pincode(lena));

        // a second address signs up as a user of its own
        PhoneSignUpTest.logOut(third);
        Phone fourth = startScreen();
        fourth.click("btnGotoSignUp");
        signUp(fourth, omar, "kiwi77");
        fillProfile(fourth, "Omar");
        assertTrue(!store.byEmail(omar).uid.equals(store.byEmail(lena).uid));
        PhoneSignUpTest.logOut(fourth);
    }

    @Test
    public void newAddressSignsUpThenSignsInWithCodeFromTheEmailScreen() throws Exception {
        Store store = StubServer.shared().store();
        String nina = "nina" + (++run) + "@example.org";
        Phone phone = startScreen();
        // the terms are accepted first
        phone.click("cbTermsAndPrivacy");
        phone.click("rlSigninEmail");
        assertTrue(phone.waitFor(ActivitySendEmailCode.class, 2000));
        // not an address: nothing is sent
        phone.type("editEmail", "nina.example.org");
        phone.click("btn_send_code");
        assertTrue(phone.top() instanceof ActivitySendEmailCode);

        phone.type("editEmail", " " + nina + " ");
        phone.click("btn_send_code");
        assertTrue(phone.waitFor(ActivityEmailCode.class, 2000));
        PhoneSignUpTest.until(phone, () -> store.pincode(nina) != null);
        phone.type("editCode", store.pincode(nina));
        phone.click("btn_login");
        // no account for this address yet: the profile form
        fillProfile(phone, "Nina");
        assertEquals("Nina", store.byEmail(nina).profile.get("nickName").getAsString());
        PhoneSignUpTest.logOut(phone);
    }
}
