/*
 * Buys a card package through the app's card-purchase screen, using WalletTest's server and
 * sign-in. The user opens the page through PageRouter, waits for the $4.99 package, opens and
 * closes the VIP panel, then taps the package and answers the buy screen. The server's wallet must
 * then hold one order for package id 2 with status 0 and no cards credited.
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

/** A card purchase. Its own class: the app's process-wide state must be fresh for it. */
@RunWith(RobolectricTestRunner.class)
public class CardBuyTest {
    @BeforeClass
    public static void server() throws Exception {
        // Reuses WalletTest's server setup, which also sets WalletTest.store, read by the
        // assertions below.
        WalletTest.server();
    }

    @Test
    public void cardBuyOpensTheStoreAndEndsUnpaid() {
        Phone phone = new Phone();
        Account me = WalletTest.signIn(phone);
        PageRouter.openCardBuy("", "Me");
        assertTrue(phone.waitFor(VideoCardPayActivity.class, 1000));
        // The package list loads asynchronously; the test polls until its $4.99 entry is on
        // screen.
        WalletTest.until(phone, () -> phone.texts().contains("$4.99"));
        // the VIP panel opens from its button and closes by its own
        phone.click("vip_autorenew");
        assertTrue(phone.describe(), phone.view("vip_content").isShown());
        phone.click("closeButton");
        assertFalse(phone.describe(), phone.view("vip_content").isShown());
        phone.tapText("$4.99");
        // Polls with answerBuyScreen as the condition, so the loop ends only once that call
        // reports true.
        WalletTest.until(phone, phone::answerBuyScreen);
        // The order made by the tap carries package id 2, that of the $4.99 entry.
        assertEquals(2, WalletTest.store.wallet.orders(me.uid).get(0).pkg.get("id").getAsInt());
        // Status 0 together with zero cards is what the test name calls ending unpaid.
        assertEquals(0, WalletTest.store.wallet.orders(me.uid).get(0).status);
        assertEquals(0, WalletTest.store.wallet.cards(me));
    }
}
