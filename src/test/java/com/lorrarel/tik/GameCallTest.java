package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.Account;
import stubserver.StubServer;

/**
 * In a call, the user plays liar's dice with the other user (a second phone): the bids of both
 * are listed in order, each with its point's picture, and a bid not above the last is refused;
 * the user wins and picks the truth question the other gets, sends a gift, and after the call
 * judges the other user; the gift shows on the other user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCallTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    static boolean until(Phone phone, java.util.function.BooleanSupplier done) {
        return VideoJobTest.until(phone, done, 15000);
    }

    /** The user (signed in, on the call page of host) calls host, who takes the call. */
    static JsonObject inCall(Phone phone, Account me, OtherParty other, Account host) throws Exception {
        CallTest.openCallPage(phone, host);
        phone.click("iv_bottom_right");
        assertTrue(until(phone, () -> other.notice("call") != null));
        JsonObject take = new JsonObject();
        take.addProperty("fid", host.uid);
        take.addProperty("gid", other.notice("call").get("gid").getAsString());
        take.addProperty("tid", me.uid);
        assertEquals(0, other.post("videogame/anchor/call", take).get("ret").getAsInt());
        assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "layout_video_game_chat")));
        return take;
    }

    /** How many dice faces the screen shows. */
    static int dice(Phone phone) {
        int n = 0;
        for (String t : phone.texts()) {
            n += t.length() == 1 && t.charAt(0) >= '\u2680' && t.charAt(0) <= '\u2685' ? 1 : 0;
        }
        return n;
    }

    /** The other bids count x point over the socket. */
    static void bid(OtherParty other, Account me, Account host, JsonObject call, JsonObject start, int count, int point) {
        JsonObject bid = new JsonObject();
        bid.addProperty("vgid", start.get("vgid").getAsInt());
        bid.addProperty("gT", 0);
        bid.addProperty("acT", 1);
        bid.addProperty("gid", call.get("gid").getAsString());
        bid.addProperty("fid", host.uid);
        bid.addProperty("senderId", host.uid);
        bid.addProperty("action", count);
        bid.addProperty("state", point);
        other.hall(me.uid, bid);
    }

    /** The bids (count x point) the other phone received from the user, in order. */
    static java.util.List<String> bidsOf(OtherParty other, Account me) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject p : other.received) {
            if (!p.has("body") || !p.getAsJsonObject("body").has("contents")) {
                continue;
            }
            JsonObject extra = p.getAsJsonObject("body").getAsJsonArray("contents").get(0).getAsJsonObject()
                    .getAsJsonObject("extra_params");
            JsonObject data = extra != null && extra.has("data") ? JsonParser.parseString(extra.get("data").getAsString()).getAsJsonObject() : null;
            if (data != null && data.has("acT") && data.get("acT").getAsInt() == 1
                    && me.uid.equals(data.get("senderId").getAsString())) {
                out.add(data.get("action").getAsInt() + "x" + data.get("state").getAsInt());
            }
        }
        return out;
    }

    /** The drawable a row of the bid list shows for its point. */
    static int point(Phone phone, int row) {
        androidx.recyclerview.widget.RecyclerView list = phone.view("rv_chat");
        ImageView dice = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_dice);
        assertTrue(dice.isShown());
        return Shadows.shadowOf(dice.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void userPlaysLiarsDiceSendsAGiftAndJudgesAfterTheCall() throws Exception {
        Account me = CallTest.account("Mona", 500);
        me.profile.addProperty("cardCount", 30);
        Account host = CallTest.account("Hugo", 0);
        OtherParty other = new OtherParty(server, host);
        Phone phone = CallTest.signedIn(me);
        JsonObject call = inCall(phone, me, other, host);

        // the user opens the game list and picks liar's dice: the server rolls five dice each
        phone.click("iv_play_game_chat");
        phone.click("layout_boast");
        assertTrue(phone.describe(), until(phone, () -> other.action() != null && CallTest.shown(phone, "layout_gaming")));
        phone.idle(2000);
        JsonObject start = other.action();
        assertEquals(0, start.get("gT").getAsInt());
        System.out.println("GAME " + phone.describe());
        // the two bid in turn, the other first (count, point); the user's first try repeats the
        // other's bid and is refused with its tip
        int[][] bids = {{1, 2}, {2, 3}, {2, 5}, {3, 4}, {3, 6}, {4, 6}, {11, 6}};
        for (int i = 0; i < bids.length; i++) {
            if (i % 2 == 0) {
                bid(other, me, host, call, start, bids[i][0], bids[i][1]);
                continue;
            }
            assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "touzi_operate_view")));
            ViewGroup picker = phone.view("touzi_operate_view");
            phone.scrollTo("touzi_operate_view");
            if (i == 1) {
                ((android.widget.NumberPicker) picker.getChildAt(0)).setValue(1);
                ((android.widget.NumberPicker) picker.getChildAt(1)).setValue(2);
                phone.tap(picker.getChildAt(2));
                assertEquals("Bid more dice or a higher point than the last bid.", CallTest.toast());
            }
            ((android.widget.NumberPicker) picker.getChildAt(0)).setValue(bids[i][0]);
            ((android.widget.NumberPicker) picker.getChildAt(1)).setValue(bids[i][1]);
            phone.tap(picker.getChildAt(2));
            int n = (i + 1) / 2;
            assertTrue(until(phone, () -> bidsOf(other, me).size() == n));
            // the user's own bid is listed on the user's phone at once
            int listed = i + 1;
            assertTrue(until(phone, () -> Phone.texts(phone.view("rv_chat")).size() == listed));
        }
        // the other phone got the user's three bids in order; the user's phone lists all seven
        assertEquals("[2x3, 3x4, 4x6]", bidsOf(other, me).toString());
        assertTrue(until(phone, () -> Phone.texts(phone.view("rv_chat")).size() == 7));
        assertEquals("[1, 2, 2, 3, 3, 4, 11]", Phone.texts(phone.view("rv_chat")).toString());
        // the user's 2x3 and the other's 2x5 read one count, each with its point's picture
        assertEquals(R.drawable.icon_dice_count_big_3, point(phone, 1));
        assertEquals(R.drawable.icon_dice_count_big_5, point(phone, 2));
        // the last, eleven sixes, is more dice than there are: the user calls the bluff, once the
        // phone has the bid (the game data it opens on)
        assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "iv_touzi_open")
                && LogicVideoGameMgr.getInstance().getVgData() != null
                && LogicVideoGameMgr.getInstance().getVgData().getAcT() == 1));
        phone.scrollTo("iv_touzi_open");
        phone.click("iv_touzi_open");
        // the server opens both hands: no eleven sixes, the user wins; the loser is to choose
        assertTrue(until(phone, () -> other.action().get("acT").getAsInt() == 3
                && CallTest.shown(phone, "layout_game_question")));
        System.out.println("RESULT " + phone.describe());
        assertEquals(me.uid, other.action().get("fid").getAsString());
        assertTrue(phone.describe(), until(phone, () -> dice(phone) == 10));
        // the loser chooses truth: the winner, the user, gets the questions to ask
        JsonObject truth = new JsonObject();
        truth.addProperty("fid", host.uid);
        truth.addProperty("gid", call.get("gid").getAsString());
        truth.addProperty("tid", me.uid);
        truth.addProperty("gameType", "1");
        assertEquals(0, other.post("videogame/playgame", truth).get("ret").getAsInt());
        androidx.recyclerview.widget.RecyclerView questions = phone.view("rv_questions");
        assertTrue(phone.describe(), until(phone, () -> questions.getAdapter() != null));
        assertTrue(CallTest.shown(phone, "layout_questions"));
        assertEquals(6, questions.getAdapter().getItemCount());
        // the user picks the first question: the other player gets it
        assertTrue(phone.describe(), until(phone, () -> questions.getChildCount() > 0 && questions.getChildAt(0).isShown()));
        View first = questions.getChildAt(0);
        String question = ((android.widget.TextView) first.findViewById(R.id.title_tv)).getText().toString();
        phone.tap(first);
        assertTrue(until(phone, () -> other.notice("room") != null));
        assertEquals(question, JsonParser.parseString(other.notice("room").get("data").getAsString())
                .getAsJsonObject().getAsJsonObject("vgQuestion").get("title").getAsString());

        // the user sends a gift: a Heart (5 cards)
        phone.click("iv_room_card_chat");
        assertTrue(phone.describe(), until(phone, () -> !phone.views("gift_grid_view").isEmpty()));
        GridView grid = (GridView) phone.views("gift_grid_view").get(0);
        System.out.println("GIFTS " + phone.describe());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(until(phone, () -> server.store().wallet.cards(me) == 25));
        assertEquals(50, server.store().diamonds(host));

        assertEquals(0, other.post("videogame/anchor/quit", call).get("ret").getAsInt());
        assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "layout_judge_master")));
        // the user praises the other with the tag Funny and four stars
        phone.clickText("Funny");
        ((android.widget.RatingBar) phone.view("ratingbar_judge")).setRating(4);
        phone.scrollTo("btn_judge_master");
        phone.click("btn_judge_master");
        assertTrue(until(phone, () -> !server.store().wallet.appraisals(host.uid, true).isEmpty()));
        assertEquals(8, server.store().wallet.appraisals(host.uid, true).get(0).score);
        assertTrue(server.store().wallet.appraisals(host.uid, true).get(0).keys.contains("Funny"));
        other.close();

        // the other user's received gifts: the Heart
        com.lorrarel.tik.ui.PageRouter.openGiftReceived(host.uid);
        assertTrue(phone.waitFor(com.lorrarel.tik.ui.ActivityUserGiftList.class, 5000));
        androidx.recyclerview.widget.RecyclerView gifts = phone.view("giftList");
        assertTrue(until(phone, () -> gifts.getAdapter().getItemCount() == 1));
        System.out.println("GIFTLIST " + phone.describe());
    }
}
