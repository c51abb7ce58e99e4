/*
 * Drives the withdrawal screen end to end against the stub server. A signed-in user with 100
 * diamonds first asks for more than the balance, then binds a payout e-mail whose confirmation
 * differs, and finally withdraws 40 with matching addresses. The server's store is read directly
 * to check the balance, the withdrawal list and the bound account.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lorrarel.tik.logic.videogame.LogicVGWithDrawMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.ActivityBindPaypal;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityStart;
import com.lorrarel.tik.ui.ActivityVIPCenter;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoCardPayActivity;
import com.lorrarel.tik.ui.VideoDiamondListActivityVGRecordListBase;
import com.lorrarel.tik.ui.VideoExChangeCodeActivity;
import com.lorrarel.tik.ui.VideoWithdrawActivity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

/** The withdrawal rules. Its own class: the app's process-wide state must be fresh for it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {
    @BeforeClass
    public static void server() throws Exception {
        // Reuses WalletTest's server setup, so WalletTest.store is the store these assertions
        // read.
        WalletTest.server();
    }

    @Test
    public void withdrawalNeedsAnAccountMatchingEntriesAndTheBalance() {
        Phone phone = new Phone();
        Account me = WalletTest.signIn(phone);
        // These 100 diamonds are the balance every later step is checked against.
        WalletTest.store.wallet.addDiamonds(WalletTest.store, me, 100, "1", "gift");
        PageRouter.openDiamondAccount(2);
        assertTrue(phone.waitFor(VideoWithdrawActivity.class, 1000));
        WalletTest.until(phone, () -> phone.texts().contains("= 100 Points"));
        // Before any amount is typed, the commit button stays disabled.
        assertFalse(phone.view("id_btn_commit").isEnabled());
        // the screen's later answers (balance, bound account) fill the amount field: let them land
        phone.idle(1000);

        // 500 exceeds the balance of 100, so the binding below must not lead to a withdrawal.
        phone.type("et_coin", "500");
        PageRouter.openPage("bind_paypal");
        assertTrue(phone.waitFor(ActivityBindPaypal.class, 1000));
        phone.type("et_paypal", "mia@pay.example");
        // The confirmation differs from the first address by two swapped letters, so pressing
        // btn_ok must keep the bind page on top.
        phone.type("et_paypal_1", "mia@pay.exampel");
        phone.click("btn_ok");
        assertTrue(phone.top() instanceof ActivityBindPaypal);
        phone.type("et_paypal_1", "mia@pay.example");
        phone.click("btn_ok");
        assertTrue(phone.waitFor(VideoWithdrawActivity.class, 1000));
        phone.idle(500);
        // The balance is unchanged and no withdrawal is recorded, so the request for 500 was not
        // carried out.
        assertEquals(100, WalletTest.store.diamonds(me));
        assertTrue(WalletTest.store.wallet.withdrawals(me.uid).isEmpty());

        phone.type("et_coin", "40");
        // With rb_google selected, the recorded withdrawal's type is asserted below to be 3.
        phone.click("rb_google");
        PageRouter.openPage("bind_paypal");
        assertTrue(phone.waitFor(ActivityBindPaypal.class, 1000));
        phone.type("et_paypal", "mia@mail.example");
        phone.type("et_paypal_1", "mia@mail.example");
        phone.click("btn_ok");
        // The balance drops from 100 by 40 to 60 once the server has taken the withdrawal, so the
        // test waits for that instead of asserting at once.
        WalletTest.until(phone, () -> WalletTest.store.diamonds(me) == 60);
        assertEquals(3, WalletTest.store.wallet.withdrawals(me.uid).get(0).get("type").getAsInt());
        // The bound address is kept among the payout accounts under emailAccount.
        assertEquals("mia@mail.example", WalletTest.store.wallet.payoutAccounts(me.uid).get("emailAccount").getAsString());
    }
}
