package com.lorrarel.tik;

import static com.lorrarel.tik.GameCallTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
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
 * In a call, the user plays 21 points with the other user: from its start panel the user's dice
 * show and their sum goes to the other, the server settles the two hands (a draw starts the game
 * again) and the result shows.
 * (A class of its own: each test class runs in a fresh app process.)
 */
@RunWith(RobolectricTestRunner.class)
public class Game21Test {
    static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.shared();
        CallTest.server = server;
    }

    /** The sum of a player's dice in the game data. */
    static int sum(JsonObject start, String uid) {
        int sum = 0;
        for (JsonElement d : JsonParser.parseString(start.get("gameData").getAsString()).getAsJsonObject().getAsJsonArray(uid)) {
            sum += d.getAsInt();
        }
        return sum;
    }

    /** The points of a player's dice: their sum, 0 above 21. */
    static int points(JsonObject start, String uid) {
        int sum = sum(start, uid);
        return sum > 21 ? 0 : sum;
    }

    @Test
    public void userPlays21PointsFromItsStartPanelToItsResult() throws Exception {
        Account me = CallTest.account("Tess", 500);
        Account host = CallTest.account("Theo", 0);
        OtherParty other = new OtherParty(server, host);
        Phone phone = CallTest.signedIn(me);
        JsonObject call = GameCallTest.inCall(phone, me, other, host);

        phone.click("iv_play_game_chat");
        phone.click("layout_dice");
        for (int round = 0; ; round++) {
            assertTrue(phone.describe(), until(phone, () -> other.action(0) != null && CallTest.shown(phone, "rl_game_start")));
            assertEquals("Your game starts", CallTest.text(phone, "tv_game_start_title"));
            JsonObject start = other.action(0);
            // the start panel's picture: the user's five dice show, their sum goes to the other
            phone.click("iv_game_start_img");
            assertTrue(phone.describe(), until(phone, () -> other.action(1) != null));
            System.out.println("DICE " + phone.describe());
            assertEquals(5, GameCallTest.dice(phone));
            assertEquals(sum(start, me.uid), other.action(1).get("action").getAsInt());
            // the other plays its dice: the server settles
            JsonObject play = new JsonObject();
            play.addProperty("vgid", start.get("vgid").getAsInt());
            play.addProperty("gT", 4);
            play.addProperty("acT", 1);
            play.addProperty("gid", call.get("gid").getAsString());
            play.addProperty("senderId", host.uid);
            play.addProperty("action", 0);
            other.received.clear();
            other.hall(me.uid, play);
            if (points(start, me.uid) != points(start, host.uid) || round == 5) {
                boolean won = points(start, me.uid) > points(start, host.uid);
                assertTrue(phone.describe(), until(phone, () -> LogicVideoGameMgr.getInstance().getVgData().getAcT() == 3));
                assertEquals(!won, other.action(5).get("isWin").getAsBoolean());
                System.out.println("RESULT " + phone.describe());
                break;
            }
            // a draw: the app starts the game again
            assertTrue(until(phone, () -> other.action(10) != null));
        }
        other.close();
    }
}
