/*
 * Drives the start screen of a simulated phone against a shared stub server, and checks the
 * accounts and codes that server keeps. Each test gets a signed-out phone with a country picked
 * and types a number. It then asks for a code and reads the issued code from the store, so it can
 * type the code right or wrong on purpose.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** The start screen's rules: what it asks for a new or known number, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInRulesTest {
    /**
     * Set once for the class and shared by both tests; the app's requests land in it while they
     * run.
     */
    static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store();
    }

    static Phone startScreen(String country) {
        Phone phone = PhoneSignUpTest.signedOut();
        PhoneSignUpTest.pickCountry(phone, country);
        return phone;
    }

    @Test
    public void aShortNumberCannotAskForACodeAndAWrongCodeIsRefused() {
        Phone phone = startScreen("Japan (+81)");
        // with no number, or one shorter than seven digits, the button that asks for a code is not shown
        assertFalse(CallTest.shown(phone, "btnOK0"));
        phone.type("etUsername", "900200");
        assertFalse(CallTest.shown(phone, "btnOK0"));

        phone.type("etUsername", "9002002");
        phone.click("btnOK0");
        PhoneSignUpTest.until(phone, () -> store.pincode("+81 9002002") != null);
        String code = store.pincode("+81 9002002");
        // Whatever code the server issued, this types a different one: "0000" becomes "1111", and
        // anything else gets "0000", so the code is always wrong.
        phone.type("etVerifyCode", code.equals("0000") ? "1111" : "0000");
        phone.type("etPassword", "kiwi7");
        phone.click("btnOK2");
        PhoneSignUpTest.until(phone, () -> "wrong verification code".equals(PhoneSignUpTest.toast()));
        assertTrue(phone.top() instanceof ActivityStart);
        // The code is keyed as "+81 9002002", but the account is looked up by country code without
        // the plus and the bare number; null means no account was made.
        assertNull(store.byPhone("81", "9002002"));
    }

    @Test
    public void knownChinaNumberSignsInWithACodeOnly() {
        Account a = store.create();
        a.countryCode = "86";
        a.phoneNumber = "13900001111";
        a.password = "plum5";
        a.profile.addProperty("nickName", "Mei");
        a.profile.addProperty("gender", 0);

        Phone phone = startScreen("China (+86)");
        phone.type("etUsername", "13900001111");
        phone.click("btnOK0");
        PhoneSignUpTest.until(phone, () -> store.pincode("+86 13900001111") != null);
        assertEquals(View.VISIBLE, phone.view("layoutVerifyCode").getVisibility());
        // A number the store already knows gets the code field but no password field.
        assertEquals(View.GONE, phone.view("layoutPassword").getVisibility());
        phone.type("etVerifyCode", store.pincode("+86 13900001111"));
        phone.click("btnOK2");
        // On failure, the message is the top screen's class and its visible texts.
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        assertFalse(a.accessToken == null);
        PhoneSignUpTest.logOut(phone);
    }
}
