package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.ui.ActivityEmailCode;
import com.lorrarel.tik.ui.ActivityFindPwd;
import com.lorrarel.tik.ui.ActivityLogin;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivitySearchMyContacts;
import com.lorrarel.tik.ui.ActivitySendEmailCode;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.ActivityStart;
import com.lorrarel.tik.ui.PageRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** The pages that the sign-in screens open: the phone and e-mail password resets, the account sign-in page and the sign-up page. */
@RunWith(RobolectricTestRunner.class)
public class SignInPagesTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void phoneUserResetsPasswordByCodeThenSignsInWithTheNewOne() throws Exception {
        Store store = StubServer.shared().store();
        Account me = store.create();
        me.countryCode = "91";
        me.phoneNumber = "72" + me.uid;
        me.password = "oldpass1";
        me.profile.addProperty("nickName", "Asha");
        Phone phone = PhoneSignUpTest.signedOut();
        PhoneSignUpTest.pickCountry(phone, "India (+91)");
        phone.type("etUsername", me.phoneNumber);
        phone.click("btnOK0");
        // a known number outside +86: password (no code), and "Find password"
        PhoneSignUpTest.until(phone, () -> phone.view("layoutPassword").isShown());
        phone.click("btnFindPassword");
        assertTrue(phone.describe(), phone.waitFor(ActivityFindPwd.class, 2000));
        PhoneSignUpTest.pickCountry(phone, "cc_code", "India (+91)");
        assertEquals("+91", CallTest.text(phone, "cc_code"));

        // no number: refused, no code sent
        phone.click("btn_second");
        assertEquals(phone.top().getString(R.string.pnf_phone_empty_err), CallTest.text(phone, "tv_error_info"));
        assertNull(store.pincode("+91 " + me.phoneNumber));

        phone.type("et_phone_number", me.phoneNumber);
        phone.click("btn_second");
        PhoneSignUpTest.until(phone, () -> phone.view("rl_phone_code").isShown());
        String code = store.pincode("+91 " + me.phoneNumber);
        for (int i = 0; i < code.length(); i++) {
            phone.type("et_code" + (i + 1), code.substring(i, i + 1));
        }
        phone.click("btn_second");
        phone.type("et_new_pwd", "newpass99");
        phone.click("btn_second");
        // reset: the page closes, back on the sign-in screen
        assertTrue(phone.describe(), phone.waitFor(ActivityStart.class, 10000));
        assertEquals("newpass99", me.password);

        phone.type("etPassword", "oldpass1");
        phone.click("btnOK2");
        PhoneSignUpTest.until(phone, () -> "wrong password or code".equals(PhoneSignUpTest.toast()));
        assertTrue(phone.top() instanceof ActivityStart);
        phone.type("etPassword", "newpass99");
        phone.click("btnOK2");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        PhoneSignUpTest.logOut(phone);
    }

    @Test
    public void userWhoForgotThePasswordSignsInByEmailedCode() throws Exception {
        Store store = StubServer.shared().store();
        Account me = store.create();
        me.email = "fp" + me.uid + "@example.org";
        me.password = "pw" + me.uid;
        me.profile.addProperty("nickName", "Ines");
        Phone phone = EmailSignInTest.startScreen();
        phone.click("btnGotoLogin");
        phone.click("btnForgetPasswrod");
        assertTrue(phone.describe(), phone.waitFor(ActivitySendEmailCode.class, 2000));
        phone.type("editEmail", me.email);
        phone.click("btn_send_code");
        assertTrue(phone.describe(), phone.waitFor(ActivityEmailCode.class, 2000));
        PhoneSignUpTest.until(phone, () -> store.pincode(me.email) != null);
        phone.type("editCode", store.pincode(me.email));
        phone.click("btn_login");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        PhoneSignUpTest.logOut(phone);
    }

    @Test
    public void accountSignInOnTheAccountPageEndsOnTheMainScreen() throws Exception {
        Store store = StubServer.shared().store();
        // two users in turn on one phone: each gets their own chat database
        for (String name : new String[] {"kim", "lee"}) {
            Account me = store.create();
            me.username = name + me.uid;
            me.password = "pw" + me.uid;
            me.profile.addProperty("nickName", name);
            Phone phone = EmailSignInTest.startScreen();
            // the page as the server's content opens it
            PageJump jump = new PageJump();
            jump.page_id = "account_login";
            PageRouter.navigate(jump);
            assertTrue(phone.describe(), phone.waitFor(ActivityLogin.class, 2000));
            phone.type("etUsername_2", me.username);
            phone.type("etPwd", me.password);
            phone.click("btnContinue");
            assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
            assertEquals("ChatDB_" + me.uid, com.lorrarel.tik.chatdb.ChatDbHolder.dbName);
            PhoneSignUpTest.logOut(phone);
        }
    }

    @Test
    public void signUpPageOpenedByWebContentRunsItsStepsCreatesTheAccountAndOpensFindFriends() throws Exception {
        Store store = StubServer.shared().store();
        String number = "730" + (1000 + store.all().size());
        // web content opens the page over the main screen of a signed-in user
        Account me = store.create();
        me.profile.addProperty("nickName", "Omar");
        Phone phone = EmailSignInTest.signedIn(me);
        PageJump jump = new PageJump();
        jump.page_id = "signup";
        PageRouter.navigate(jump);
        assertTrue(phone.describe(), phone.waitFor(ActivitySignUp.class, 2000));
        // a name typed and cleared again leaves Continue disabled
        phone.type("etUsername_2", number);
        phone.type("etUsername_2", "");
        assertTrue(!phone.view("btnContinue").isEnabled());
        // the number is the name the first step checks with the server
        phone.type("etUsername_2", number);
        phone.tap(shown(phone, "btnContinue"));
        PhoneSignUpTest.until(phone, () -> phone.views("etOldPwd").stream().anyMatch(View::isShown));
        // a password under eight characters: refused, the step stays
        phone.type("etOldPwd", "walnut");
        assertEquals(phone.top().getString(R.string.password_invalid), ((TextView) shown(phone, "tvErrorInfo")).getText().toString());
        phone.tap(shown(phone, "btnContinue"));
        assertTrue(phone.view("etOldPwd").isShown());
        phone.type("etOldPwd", "walnut123");
        phone.tap(shown(phone, "btnContinue"));
        // the birthday: from 1996-01-01 the user turns the wheels to 1994-07-15
        turn(phone, "year", 2);
        turn(phone, "month", -6);
        turn(phone, "day", -14);
        assertEquals("19940715", CallTest.text(phone, "etBirthday"));
        phone.tap(shown(phone, "btnContinue"));
        // no nickname yet: Continue is disabled and the step stays
        assertTrue(!phone.view("btn_continue").isEnabled());
        phone.click("btn_continue");
        assertTrue(phone.view("et_username").isShown());
        phone.type("et_username", "Nadia");
        phone.click("btn_continue");
        // the code step's Back bar shows the nickname step again, with the name typed
        phone.tap(shown(phone, "btnBack"));
        assertEquals("Nadia", ((TextView) shown(phone, "et_username")).getText().toString());
        phone.click("btn_continue");
        // the code step: Continue with no code has one sent to the number
        phone.tap(shown(phone, "btnContinue"));
        PhoneSignUpTest.until(phone, () -> store.pincode("+86 " + number) != null);
        String code = store.pincode("+86 " + number);
        assertEquals(6, code.length());
        for (int i = 0; i < code.length(); i++) {
            phone.type("etCode" + (i + 1), code.substring(i, i + 1));
        }
        // the SMS code's six digits: at the count-down's next second Continue takes them, long before its end
        phone.idle(1000);
        TextView next = (TextView) shown(phone, "btnContinue");
        assertEquals(phone.top().getString(R.string.btn_next_label), next.getText().toString());
        assertTrue(next.isEnabled());
        phone.tap(shown(phone, "btnContinue"));
        assertTrue(phone.describe(), phone.waitFor(ActivitySearchMyContacts.class, 15000));
        Account a = store.byPhone("86", number);
        assertEquals("walnut123", a.password);
        assertEquals("Nadia", a.profile.get("nickName").getAsString());
        assertEquals("1994-07-15", a.profile.get("birthday").getAsString());
        // the new account's age as the app reads its profile (today is 2026-12-16: 32)
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1994, 7, 15), java.time.LocalDate.now()).getYears(),
                com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr.getInstance().getCurrentUserInfo().getAge());
        PhoneSignUpTest.logOut(phone);
    }

    /** Drags a wheel by whole rows of 36dp (positive: down, to earlier items). */
    private static void turn(Phone phone, String wheel, int rows) {
        phone.drag(phone.view(wheel), 0, Math.round(rows * 36 * phone.top().getResources().getDisplayMetrics().density));
    }

    /** The one view with this id that the screen shows (the sign-up page keeps its earlier steps, hidden). */
    private static View shown(Phone phone, String id) {
        return phone.views(id).stream().filter(View::isShown).findFirst().orElseThrow();
    }
}
