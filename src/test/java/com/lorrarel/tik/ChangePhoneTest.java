/*
 * Moves a signed-in account to a new phone number. The test creates an account in the shared
 * store, signs in from a signed-out app with country, number and password, then opens the profile
 * editor in its mobile-number mode. It requests a code for the new number, reads it from the store
 * and submits it. The server's account, the store's lookup by the old number and the app's saved
 * number must then all reflect the change.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.VideoUserProfileModifyActivity;
import com.lorrarel.tik.util.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** A signed-in user moves the account to a new phone number, proven with the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void newNumberIsBoundWithItsCode() throws Exception {
        Store store = StubServer.shared().store();
        Account a = store.create();
        a.countryCode = "33";
        a.phoneNumber = "7700900123";
        a.password = "pear9";
        a.profile.addProperty("nickName", "Tom");
        a.profile.addProperty("gender", 1);
        // The country code is set on the profile as well as on the account, alongside the number
        // the sign-in looks up.
        a.profile.addProperty("countryCode", "33");

        Phone phone = PhoneSignUpTest.signedOut();
        // Picking France (+33) makes the typed number match a.countryCode "33" when the server
        // looks the account up.
        PhoneSignUpTest.pickCountry(phone, "France (+33)");
        phone.type("etUsername", "7700900123");
        phone.click("btnOK0");
        // The number is checked first; only then does the password step appear.
        PhoneSignUpTest.until(phone, () -> phone.view("layoutPassword").isShown());
        phone.type("etPassword", "pear9");
        phone.click("btnOK2");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));

        // the profile's "mobile number" entry
        phone.show(new Intent(RuntimeEnvironment.getApplication(), VideoUserProfileModifyActivity.class)
                .putExtra("type", "mobile_num"));
        phone.type("et_modify_mobile_number", "7700900456");
        phone.click("btn_verify_code");
        // The server creates the code only after the tap, so the test polls until the store holds
        // one under the key "+33 7700900456", country code and number with a space.
        PhoneSignUpTest.until(phone, () -> store.pincode("+33 7700900456") != null);
        phone.type("et_modify_mobile_number_verify_code", store.pincode("+33 7700900456"));
        phone.click("button_next");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        assertEquals("7700900456", a.phoneNumber);
        // The old number no longer finds any account.
        assertNull(store.byPhone("33", "7700900123"));
        assertEquals("7700900456", AppPrefs.getPhoneNum());
        // Signs out so that later tests in the same process start signed out.
        PhoneSignUpTest.logOut(phone);
    }
}
