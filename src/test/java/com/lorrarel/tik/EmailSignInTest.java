package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.ActivityEmailCode;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityRegister;
import com.lorrarel.tik.ui.ActivitySendEmailCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Signing up and in with an e-mail address and the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void newAddressSignsUpThenSignsInWithCode() throws Exception {
        Store store = StubServer.shared().store();
        Phone phone = new Phone();
        phone.start(ActivitySendEmailCode.class);
        // not an address: nothing is sent
        phone.type("editEmail", "lena.example.org");
        phone.click("btn_send_code");
        assertTrue(phone.top() instanceof ActivitySendEmailCode);

        phone.type("editEmail", " lena@example.org ");
        phone.click("btn_send_code");
        assertTrue(phone.waitFor(ActivityEmailCode.class, 2000));
        PhoneSignUpTest.until(phone, () -> store.pincode("lena@example.org") != null);
        phone.type("editCode", store.pincode("lena@example.org"));
        phone.click("btn_login");
        // no account for this address yet: the profile form
        assertTrue(phone.describe(), phone.waitFor(ActivityRegister.class, 15000));
        phone.click("ivUserHeader");
        phone.answer(Activity.RESULT_OK, PhoneSignUpTest.photo());
        phone.idle(1000);
        phone.click("btn_done");
        PhoneSignUpTest.until(phone, () -> phone.texts().contains("Upload complete"));
        phone.type("etNickName", "Lena");
        phone.type("etAge", "27");
        phone.click("checkBoxMan");
        phone.click("buttonOK");
        assertTrue(phone.describe(), phone.waitFor(ActivityMain.class, 15000));
        assertEquals("Lena", store.byEmail("lena@example.org").profile.get("nickName").getAsString());

        LogicAuth.getInstance().requestLogout();
        PhoneSignUpTest.until(phone, () -> phone.top() == null);
        Phone again = new Phone();
        again.start(ActivitySendEmailCode.class);
        again.type("editEmail", "lena@example.org");
        again.click("btn_send_code");
        assertTrue(again.waitFor(ActivityEmailCode.class, 2000));
        PhoneSignUpTest.until(again, () -> store.pincode("lena@example.org") != null);
        again.type("editCode", store.pincode("lena@example.org"));
        again.click("btn_login");
        assertTrue(again.describe(), again.waitFor(ActivityMain.class, 15000));
        assertNull(store.pincode("lena@example.org"));
        PhoneSignUpTest.logOut(again);
    }
}
