package com.lorrarel.tik;

import static com.lorrarel.tik.GameCallTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * In a call, the rules the gift and judging code rest on: the server refuses a gift beyond the
 * user's cards; a judgement goes with no tag and no star.
 * (A class of its own: each test class runs in a fresh app process.)
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    @Test
    public void aGiftBeyondTheUsersCardsIsRefusedAndAJudgementNeedsNoTag() throws Exception {
        Account me = CallTest.account("Nell", 500);
        me.profile.addProperty("cardCount", 3);
        Account host = CallTest.account("Noah", 0);
        OtherParty other = new OtherParty(server, host);
        Phone phone = CallTest.signedIn(me);
        JsonObject call = GameCallTest.inCall(phone, me, other, host);

        // a Heart costs 5 cards, the user has 3: the server refuses it; then a Rose (1 card) goes
        phone.click("iv_room_card_chat");
        assertTrue(phone.describe(), until(phone, () -> !phone.views("gift_grid_view").isEmpty()));
        assertEquals("3", CallTest.text(phone, "tv_card_num_chat"));
        GridView grid = (GridView) phone.views("gift_grid_view").get(0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(phone.describe(), until(phone, () -> "2".equals(CallTest.text(phone, "tv_card_num_chat"))));
        assertEquals(2, server.store().wallet.cards(me));
        assertEquals(10, server.store().diamonds(host));
        assertEquals(1, server.store().wallet.gifts(host.uid, true).size());

        // after the call the user disses the other with no tag and no star: the judgement is taken
        assertEquals(0, other.post("videogame/anchor/quit", call).get("ret").getAsInt());
        assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "layout_judge_master")));
        android.widget.RatingBar stars = phone.view("ratingbar_judge");
        assertTrue(until(phone, () -> stars.getRating() == 5));
        phone.scrollTo("btn_judge_master");
        phone.click("radio_diss");
        stars.setRating(0);
        phone.click("btn_judge_master");
        assertTrue(until(phone, () -> !server.store().wallet.appraisals(host.uid, true).isEmpty()));
        stubserver.WalletStore.Appraisal judged = server.store().wallet.appraisals(host.uid, true).get(0);
        assertEquals(0, judged.score);
        assertEquals(0, judged.type);
        assertEquals(null, judged.keys);
        other.close();
    }
}
