/*
 * Exercises the wallet screens under Robolectric against the shared stub server. The tests cover
 * invite-code redemption and sharing, the daily task reward, withdrawal of the whole balance, and
 * a VIP purchase that produces an order but no VIP status. Every test signs in a freshly created
 * account through signIn, then drives screens through PageRouter and the logic managers. Each
 * result is checked both in the server's Store and on screen. The static Store is set once before
 * the class runs and is shared by all tests. After each test, the user is logged out so the next
 * signIn starts clean. The polling helper until gives network answers, which arrive on another
 * thread, up to about thirty seconds.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lorrarel.tik.logic.videogame.LogicVGWithDrawMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.ActivityBindPaypal;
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

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set in the class setup before any test runs; tests and helpers create accounts and read
     * balances through it.
     */
    static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store();
    }

    /** A user with an account signs in with address and password. */
    static Account signIn(Phone phone) {
        Account me = store.create();
        me.countryCode = "91";
        // The phone number is built from the new uid so each account gets its own number; a uid of
        // "12" gives "7012".
        me.phoneNumber = "70" + me.uid;
        me.password = "mango42";
        me.profile.addProperty("nickName", "Mia");
        me.profile.addProperty("gender", 2);
        EmailSignInTest.signIn(phone, me);
        // Sign-in is complete only once the logic layer holds a current user with this account's
        // uid; an earlier user left in memory would not match.
        until(phone, () -> LogicVideoGameMgr.getInstance().getCurrentUser() != null
                && me.uid.equals(LogicVideoGameMgr.getInstance().getCurrentUser().getUId()));
        return me;
    }

    @org.junit.After
    public void logOut() {
        com.lorrarel.tik.logic.LogicAuth.getInstance().requestLogout();
        // A throwaway Phone lets the logout's background work run for a second before the next
        // test signs in.
        new Phone().idle(1000);
    }

    /** Lets time pass until the condition holds (network answers come from another thread). */
    static void until(Phone phone, java.util.function.BooleanSupplier condition) {
        // The condition is checked once before any waiting, so a condition that already holds
        // costs no idle time.
        boolean held = condition.getAsBoolean();
        // At most 300 rounds of 100 ms, about 30 seconds, before the assert fails with a
        // description of the screen.
        for (int t = 0; t < 300 && !held; t++) {
            phone.idle(100);
            held = condition.getAsBoolean();
        }
        assertTrue(phone.describe(), held);
    }

    static void redeem(Phone phone, String code) {
        phone.type("et_code", code);
        phone.click("btn_ok");
        phone.idle(300);
    }

    @Test
    public void userEarnsWithdrawsAndABuyEndsUnpaid() throws Exception {
        Phone phone = new Phone();
        Account me = signIn(phone);
        // The code belongs to a newly created second account, so it is another user's code, which
        // is the only kind that redeems.
        String friendsCode = store.wallet.inviteCode(store.create().uid);

        PageRouter.openPage("video_ex_code");
        assertTrue(phone.waitFor(VideoExChangeCodeActivity.class, 1000));
        redeem(phone, friendsCode);
        // The code field turns disabled once the server accepts the redemption; that is the signal
        // that it went through.
        until(phone, () -> !phone.view("et_code").isEnabled());
        // Redeeming a friend's code credits 50 diamonds to a user who starts at 0.
        assertEquals(50, store.diamonds(me));
        phone.click("iv_copy");
        ClipboardManager clip = (ClipboardManager) phone.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the user's own invite code on the clipboard, not the friend's code
        // just redeemed.
        assertEquals(store.wallet.inviteCode(me.uid), clip.getText().toString());
        // Share: the system's share sheet gets the own code's text, the invite link and the app's picture
        phone.click("iv_share");
        // handedOn returns the last intent the app started; the share button wraps its send intent
        // in the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, phone.handedOn().getAction());
        Intent share = phone.handedOn().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text holds the user's own code and an invite link that ends with the uid after
        // "ucode".
        assertEquals("Join me with my invite code " + store.wallet.inviteCode(me.uid) + " and get 0 cards."
                + " http://mp.app.example/share/invite/index.html?ucode" + me.uid, share.getStringExtra(Intent.EXTRA_TEXT));
        android.net.Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // left open: Robolectric closes a provider's stream only with java.io opened to it
        assertTrue(android.graphics.BitmapFactory.decodeStream(phone.top().getContentResolver().openInputStream(picture)).getWidth() > 0);
        phone.back();

        // The reward request relies on the task list being loaded first, so the test waits for the
        // list before asking.
        LogicVideoGameMgr.getInstance().requestTaskList();
        until(phone, () -> LogicVideoGameMgr.getInstance().getTaskList() != null);
        LogicVideoGameMgr.getInstance().requestTaskReward("signin");
        // The sign-in task pays 10, taking the balance from 50 to 60.
        until(phone, () -> store.diamonds(me) == 60);

        PageRouter.openDiamondAccount(2);
        assertTrue(phone.waitFor(VideoWithdrawActivity.class, 1000));
        // The withdraw screen shows the balance as points once the server answers.
        until(phone, () -> phone.texts().contains("= 60 Points"));
        phone.scrollTo("tv_wit_record");
        phone.click("tv_wit_record");
        assertTrue(phone.waitFor(VideoDiamondListActivityVGRecordListBase.class, 1000));
        // The record list shows both credits so far: +50 from the code and +10 from the task.
        until(phone, () -> phone.texts().contains("+50") && phone.texts().contains("+10"));
        phone.back();
        phone.scrollTo("et_account");
        phone.type("et_account", "mia@pay.example");
        phone.scrollTo("id_btn_commit");
        phone.click("id_btn_commit");
        // Committing with a payout account withdraws the whole balance, so the screen falls to 0.
        until(phone, () -> phone.texts().contains("= 0 Points"));
        assertEquals(0, store.diamonds(me));
        JsonObject w = store.wallet.withdrawals(me.uid).get(0);
        // The withdrawal entry records the amount as a negative offset, -60, and keeps the entered
        // payout account in its nickName field.
        assertEquals(-60, w.get("offset").getAsInt());
        assertEquals("mia@pay.example", w.get("nickName").getAsString());
        phone.back();

        PageRouter.openVipBuy("", "Me");
        // The empty first argument and "Me" open the VIP centre; the test only needs the plan list
        // and pay channels to load.
        assertTrue(phone.waitFor(ActivityVIPCenter.class, 1000));
        // the pay channels (GooglePay) sit in the pay dialog that a tap on a plan opens: the app has them first
        until(phone, () -> phone.texts().contains("90 days VIP")
                && ((androidx.recyclerview.widget.RecyclerView) phone.view("recycler")).getAdapter().getItemCount() > 0);
        // the last plan, below the others: the page scrolls to it
        phone.scrollTo(Phone.find(phone.top().getWindow().getDecorView(), "90 days VIP"));
        // Tapping the plan opens the pay dialog; answerBuyScreen is polled because the purchase
        // screen appears asynchronously.
        phone.tapText("90 days VIP");
        until(phone, phone::answerBuyScreen);
        // The purchase leaves exactly one order for the user, for package 103, with status 0.
        assertEquals(1, store.wallet.orders(me.uid).size());
        assertEquals(103, store.wallet.orders(me.uid).get(0).pkg.get("id").getAsInt());
        assertEquals(0, store.wallet.orders(me.uid).get(0).status);
        // The profile gains no vipStatus, so the order stays unpaid and grants nothing.
        assertFalse(me.profile.has("vipStatus"));
    }

    @Test
    public void withdrawScreenPrefillsTheBoundEmailAndListsThreeDaysOfWithdrawals() {
        Phone phone = new Phone();
        Account me = signIn(phone);
        // The bound payout e-mail is stored on the server before the screen opens, so the screen
        // must load it into the account field.
        store.wallet.payoutAccounts(me.uid).addProperty("emailAccount", "leo@mail.example");
        for (long daysAgo : new long[]{10, 1}) {
            JsonObject w = new JsonObject();
            w.addProperty("offset", -20);
            w.addProperty("payStatus", 1);
            // Each start time is days × 86,400,000 ms before now; 10 days gives 864,000,000 ms
            // earlier, and 1 day gives 86,400,000 ms earlier.
            w.addProperty("startTime", Long.toString(System.currentTimeMillis() - daysAgo * 86400000L));
            store.wallet.addWithdrawal(me.uid, w);
        }
        PageRouter.openDiamondAccount(2);
        assertTrue(phone.waitFor(VideoWithdrawActivity.class, 1000));
        until(phone, () -> "leo@mail.example".equals(phone.<EditText>view("et_account").getText().toString()));
        // With an e-mail bound, the Google option is the one selected.
        assertTrue(((RadioButton) phone.view("rb_google")).isChecked());
        // an earlier screen's list may still be there until this screen's answer replaces it
        until(phone, () -> LogicVGWithDrawMgr.getInstance().getWithDrawList() != null
                && LogicVGWithDrawMgr.getInstance().getWithDrawList().size() == 1);
        // Only the withdrawal from one day ago falls within the three days listed, so the
        // 10-day-old one is left out.
        assertEquals(1, LogicVGWithDrawMgr.getInstance().getWithDrawList().size());
    }

    @Test
    public void dailyRewardIsPaidOnceAndOnlyForADoneTask() {
        Phone phone = new Phone();
        Account me = signIn(phone);
        LogicVideoGameMgr.getInstance().requestTaskList();
        until(phone, () -> LogicVideoGameMgr.getInstance().getTaskList() != null);
        // The gift task has not been done, so asking for its reward must leave the balance at 0.
        LogicVideoGameMgr.getInstance().requestTaskReward("gift");
        phone.idle(500);
        assertEquals(0, store.diamonds(me));
        LogicVideoGameMgr.getInstance().requestTaskReward("signin");
        // The first sign-in reward pays 10, and the logic layer's copy of the user updates to
        // match.
        until(phone, () -> LogicVideoGameMgr.getInstance().getCurrentUser().getDiamondCount() == 10);
        // A second claim for the same task must be refused: both the server's balance and the
        // app's count stay at 10.
        LogicVideoGameMgr.getInstance().requestTaskReward("signin");
        phone.idle(500);
        assertEquals(10, store.diamonds(me));
        assertEquals(10, LogicVideoGameMgr.getInstance().getCurrentUser().getDiamondCount());
    }

    @Test
    public void onlyAnotherUsersCodeRedeemsAndOnlyOnce() {
        Phone phone = new Phone();
        Account me = signIn(phone);
        PageRouter.openPage("video_ex_code");
        assertTrue(phone.waitFor(VideoExChangeCodeActivity.class, 1000));
        // An empty code, the user's own code and an unknown code are all refused, and none
        // disables the button.
        redeem(phone, "");
        redeem(phone, store.wallet.inviteCode(me.uid));
        redeem(phone, "NOSUCHCODE");
        phone.idle(500);
        assertEquals(0, store.diamonds(me));
        assertTrue(phone.view("btn_ok").isEnabled());
        // Only a code belonging to a different, existing user redeems, for 50 diamonds, and then
        // disables the button so it cannot be used again.
        redeem(phone, store.wallet.inviteCode(store.create().uid));
        until(phone, () -> !phone.view("btn_ok").isEnabled());
        assertEquals(50, store.diamonds(me));
    }

}
