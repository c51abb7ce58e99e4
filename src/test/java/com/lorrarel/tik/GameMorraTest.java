package com.lorrarel.tik;

import static com.lorrarel.tik.GameCallTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.StubServer;

/**
 * In a call, the user plays morra with the other user: the server settles the hands, a draw
 * starts the game again, the loser chooses dare and is shown the one the other picks.
 * (A class of its own: each test class runs in a fresh app process.)
 */
@RunWith(RobolectricTestRunner.class)
public class GameMorraTest {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    /** The other user shows a morra hand (1 rock, 2 scissors, 3 paper) over the socket. */
    static void hand(OtherParty other, Account host, JsonObject call, int hand) {
        JsonObject move = new JsonObject();
        move.addProperty("gT", 5);
        move.addProperty("acT", 1);
        move.addProperty("gid", call.get("gid").getAsString());
        move.addProperty("fid", host.uid);
        move.addProperty("senderId", host.uid);
        move.addProperty("action", hand);
        other.hall(call.get("tid").getAsString(), move);
    }

    /** Whether the user's phone holds this game start too. */
    static boolean started(JsonObject start) {
        com.lorrarel.tik.logic.request.GiftMessage game = LogicVideoGameMgr.getInstance().getVgData();
        return game != null && game.vgId == start.get("vgid").getAsInt() && game.getAcT() == 0;
    }

    @Test
    public void userPlaysMorraDrawsThenLosesChoosesDareAndIsShownTheOnePicked() throws Exception {
        Account me = CallTest.account("Mira", 500);
        Account host = CallTest.account("Hank", 0);
        OtherParty other = new OtherParty(server, host);
        Phone phone = CallTest.signedIn(me);
        JsonObject call = GameCallTest.inCall(phone, me, other, host);

        phone.click("iv_play_game_chat");
        phone.click("layout_morra");
        assertTrue(phone.describe(), until(phone, () -> other.action(0) != null));
        assertEquals(5, other.action(0).get("gT").getAsInt());
        assertTrue(until(phone, () -> started(other.action(0))));
        // the start panel's picture: the hand is drawn at random and shown to the other
        phone.click("iv_game_start_img");
        assertTrue(phone.describe(), until(phone, () -> other.action(1) != null));
        int mine = other.action(1).get("action").getAsInt();
        // the other shows the same hand: a draw, the app starts morra again
        hand(other, host, call, mine);
        assertTrue(until(phone, () -> other.action(10) != null && other.action(0).get("vgid").getAsInt() == 2
                && started(other.action(0))));
        // the second round: the other shows the hand that beats the user's
        other.received.clear();
        phone.click("iv_game_start_img");
        assertTrue(phone.describe(), until(phone, () -> other.action(1) != null));
        int second = other.action(1).get("action").getAsInt();
        hand(other, host, call, second == 1 ? 3 : second - 1);
        // the user's phone gets the result and the loser's choice (the other won)
        assertTrue(until(phone, () -> LogicVideoGameMgr.getInstance().getVgData().getAcT() == 3));
        assertTrue(CallTest.shown(phone, "layout_game_question"));
        assertTrue(other.action(5).get("isWin").getAsBoolean());
        // the loser, the user, chooses dare: the other gets the dares to ask
        assertTrue(phone.describe(), CallTest.shown(phone, "layout_z_d"));
        phone.scrollTo("btn_damaoxian");
        phone.click("btn_damaoxian");
        assertTrue(until(phone, () -> other.action(0) != null));
        assertEquals(2, other.action(0).get("gT").getAsInt());
        assertTrue(other.action(0).get("isWin").getAsBoolean());
        assertEquals(me.uid, other.action(0).get("fid").getAsString());
        // the other picks a dare, sent as the app sends its pick: the user's phone shows it
        JsonObject pick = JsonParser.parseString("{\"acT\":4,\"gT\":2,\"vgQuestion\":{\"id\":\"a2\","
                + "\"title\":\"Do ten push-ups on camera.\"}}").getAsJsonObject();
        pick.addProperty("vgid", other.action(0).get("vgid").getAsInt());
        other.hall(me.uid, "room", pick);
        assertTrue(phone.describe(), until(phone, () -> CallTest.shown(phone, "tv_question_from")));
        assertEquals("Do ten push-ups on camera.", CallTest.text(phone, "tv_question_from"));
        assertEquals(0, other.post("videogame/anchor/quit", call).get("ret").getAsInt());
        assertTrue(until(phone, () -> !LogicVideoGameMgr.getInstance().isInCall()));
        other.close();
    }
}
