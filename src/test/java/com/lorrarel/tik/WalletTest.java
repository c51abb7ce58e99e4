package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.RadioButton;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVGWithDrawMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.ActivityBindPaypal;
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

import stubserver.Account;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store();
    }

    /** A signed-in user on the start screen. */
    private static Account signIn(Phone phone) {
        Account me = store.create();
        store.issueTokens(me);
        me.profile.addProperty("nickName", "Mia");
        phone.launch();
        phone.waitFor(ActivityStart.class, 10000);
        TIKChatApp.getInstance().setCurrentUserId(me.uid);
        TIKChatApp.getInstance().setDeviceImei(me.accessToken);
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
        phone.idle(500);
        return me;
    }

    private static void redeem(Phone phone, String code) {
        PageRouter.openPage("video_ex_code");
        assertTrue(phone.waitFor(VideoExChangeCodeActivity.class, 1000));
        phone.type("et_code", code);
        phone.click("btn_ok");
        phone.idle(500);
    }

    @Test
    public void userEarnsWithdrawsAndABuyEndsUnpaid() {
        Phone phone = new Phone();
        Account me = signIn(phone);
        String friendsCode = store.wallet.inviteCode(store.create().uid);

        redeem(phone, friendsCode);
        assertEquals(50, store.diamonds(me));
        assertFalse(phone.view("et_code").isEnabled());
        phone.click("iv_copy");
        ClipboardManager clip = (ClipboardManager) phone.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(store.wallet.inviteCode(me.uid), clip.getText().toString());
        phone.back();

        LogicVideoGameMgr.getInstance().requestTaskList();
        phone.idle(300);
        LogicVideoGameMgr.getInstance().requestTaskReward("signin");
        phone.idle(300);
        assertEquals(60, store.diamonds(me));

        PageRouter.openDiamondAccount(2);
        assertTrue(phone.waitFor(VideoWithdrawActivity.class, 1000));
        phone.idle(500);
        assertTrue(phone.describe(), phone.texts().contains("= 60 Points"));
        phone.click("tv_wit_record");
        assertTrue(phone.waitFor(VideoDiamondListActivityVGRecordListBase.class, 1000));
        phone.idle(500);
        assertTrue(phone.describe(), phone.texts().contains("+50") && phone.texts().contains("+10"));
        phone.back();
        phone.type("et_account", "mia@pay.example");
        phone.click("id_btn_commit");
        phone.idle(500);
        assertEquals(0, store.diamonds(me));
        JsonObject w = store.wallet.withdrawals(me.uid).get(0);
        assertEquals(-60, w.get("offset").getAsInt());
        assertEquals("mia@pay.example", w.get("nickName").getAsString());
        assertTrue(phone.describe(), phone.texts().contains("= 0 Points"));
        phone.back();

        PageRouter.openVipBuy("", "Me");
        assertTrue(phone.waitFor(ActivityVIPCenter.class, 1000));
        phone.idle(500);
        phone.tapText("30 days VIP");
        phone.idle(500);
        assertTrue(phone.answerBuyScreen());
        assertEquals(1, store.wallet.orders(me.uid).size());
        assertEquals(0, store.wallet.orders(me.uid).get(0).status);
        assertFalse(me.profile.has("vipStatus"));
    }
}
