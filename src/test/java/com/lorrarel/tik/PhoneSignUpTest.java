package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.ui.ActivityCCode;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityRegister;
import com.lorrarel.tik.ui.ActivityStart;
import com.lorrarel.tik.ui.PageRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** A new user signs up by phone, logs out, signs in again with phone and password, and is signed in at launch. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void signUpLogOutSignInAndAutoSignIn() throws Exception {
        Phone phone = signedOut();
        pickCountry(phone, "India (+91)");
        phone.type("etUsername", "7001001");
        phone.click("btnOK0");
        // a new number: code and password fields, and the code is on its way (count-down)
        Store store = StubServer.shared().store();
        until(phone, () -> store.pincode("+91 7001001") != null);
        assertEquals(View.VISIBLE, phone.view("layoutPassword").getVisibility());
        phone.type("etVerifyCode", store.pincode("+91 7001001"));
        phone.type("etPassword", "mango42");
        phone.click("btnOK2");
        assertTrue(phone.describe(), phone.waitFor(ActivityRegister.class, 15000));

        phone.click("ivUserHeader");
        phone.answer(Activity.RESULT_OK, photo());
        // the crop screen loads the photo, then the user takes it as it is
        phone.idle(1000);
        phone.click("btn_done");
        until(phone, () -> phone.texts().contains("Upload complete"));
        phone.type("etNickName", "Ravi");
        phone.type("etAge", "31");
        phone.click("checkBoxMan");
        phone.click("buttonOK");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));

        Account a = StubServer.shared().store().byPhone("91", "7001001");
        assertEquals("Ravi", a.profile.get("nickName").getAsString());
        assertEquals("1", a.profile.get("gender").getAsString());
        assertEquals("mango42", a.password);

        // log out: the app closes; launched again it asks to sign in, the number filled in
        LogicAuth.getInstance().requestLogout();
        until(phone, () -> phone.top() == null);
        Phone again = new Phone();
        again.launch();
        assertTrue(again.waitFor(ActivityGoogle.class, 10000));
        openPhoneLogin(again);
        assertEquals("7001001", ((TextView) again.view("etUsername")).getText().toString());
        pickCountry(again, "India (+91)");
        again.click("btnOK0");
        // a known number outside +86: password only
        until(again, () -> again.view("layoutPassword").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.view("layoutVerifyCode").getVisibility());
        again.type("etPassword", "mango24");
        again.click("btnOK2");
        until(again, () -> "wrong password or code".equals(toast()));
        assertTrue(again.top() instanceof ActivityStart);
        again.type("etPassword", "mango42");
        again.click("btnOK2");
        assertTrue(again.describe(), again.waitFor(ActivityMain.class, 15000));

        // launched once more, the app signs in by itself
        Phone third = new Phone();
        third.launch();
        assertTrue(third.describe(), third.waitFor(ActivityMain.class, 10000));
        logOut(third);
    }

    /** The text of the last toast shown (the app's toasts carry their own layout). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return null;
        }
        android.content.Context c = RuntimeEnvironment.getApplication();
        TextView v = t.getView().findViewById(c.getResources().getIdentifier("message", "id", c.getPackageName()));
        return v == null ? null : v.getText().toString();
    }

    /** Leaves the app signed out for the tests that follow in this JVM. */
    static void logOut(Phone phone) {
        LogicAuth.getInstance().requestLogout();
        until(phone, () -> phone.top() == null);
    }

    /**
     * Launches the app and opens its phone sign-in page; a user that an earlier test left signed in (the app's
     * settings live on in this JVM) logs out first.
     */
    static Phone signedOut() {
        Phone phone = new Phone();
        EmailSignInTest.signedOutStart(phone);
        openPhoneLogin(phone);
        return phone;
    }

    /**
     * The phone sign-in page ("login"), which this build opens only from the server's content (a
     * web page's or a push's page jump), opened that way over the start screen.
     */
    static void openPhoneLogin(Phone phone) {
        PageJump jump = new PageJump();
        jump.page_id = "login";
        PageRouter.navigate(jump);
        assertTrue(phone.describe(), phone.waitFor(ActivityStart.class, 5000));
    }

    static void pickCountry(Phone phone, String item) {
        pickCountry(phone, "tvCountryCode", item);
    }

    /** The user taps this country code label and picks the item in the country list. */
    static void pickCountry(Phone phone, String label, String item) {
        phone.click(label);
        // the list is read from the app's assets on first use; the sign-up screen may show the item too
        until(phone, () -> phone.top() instanceof ActivityCCode && phone.texts().contains(item));
        // the list is longer than the window: the user scrolls it until the item shows whole
        android.view.ViewGroup list = phone.view("recyclerview");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Phone.texts(row).contains(item)) {
                phone.scrollTo(row);
            }
        }
        phone.clickText(item);
        phone.idle(200);
    }

    /** The photo the user picks in the gallery. */
    static Intent photo() throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(android.net.Uri.fromFile(pic));
    }

    static void until(Phone phone, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            phone.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
