/*
 * Part of the stand-in backend (see StubServer): what happens in a call besides the call itself:
 * the gift catalogue, gifts sent and asked for, tips and added time (all paid in cards, earned by
 * the receiver in diamonds, see WalletApi), the truth-or-dare questions, the small games, the
 * judging after a call and the gifts a user received.
 *
 * The game and gift events go to the apps over the chat websocket (ChatApi.push) as hall
 * messages, the form HallMessageMgr reads: channel "4", header {"tag":1,"type":10}, one content
 * with sender, receiver and extra_params {"type":"action", "data": GiftMessage as JSON} (or
 * {"type":"rated", "score", "tags", "keys"} for a judgement). GiftMessage action types (acT):
 * 0 start, 1 guess/bid, 2 open, 3 choose game, 5 result, 6 add time, 7 gift, 10 draw, 12 ask for
 * a gift; game types (gT): 0 dice (brag), 1 truth, 2 dare, 4 21 points, 5 morra.
 *
 * The apps do not roll dice or decide hands: the server rolls each player's five dice when a dice
 * or 21-points game starts, and settles a dice game when a player opens (the last bid holds if
 * the dice of both players show at least that many of its point), a morra game when both players
 * have shown a hand (rock 1 beats scissors 2 beats paper 3 beats rock) and a 21-points game when
 * both players have played their dice (the higher sum wins, a sum above 21 counts 0); the same
 * hand or points are a draw, and the apps start the game again. The moves reach the server as
 * the hall messages the apps send each other through ChatApi, which is to hand each one it
 * passes on to onHallMessage. A dice bid is a guess (acT 1) with action = count and state =
 * point (1..6); a morra hand is a guess with action = the hand (1..3); a 21-points play is a
 * guess with action = the sum of the player's dice.
 *
 * Routes (route -> request class -> response class):
 *   getGifts                     api.FeedRequest -> FeedResponse {data: GiftItem[]}
 *   gift/send                    GiftSendRequest {sendId, receiveId, giftId, num, gid} -> GiftSendResponse {data: {cardCount}}
 *   gift/ask                     GiftRequest {sendId, receiveId, giftId, num, gid} -> CardCountResponse {data: {cardCount}}
 *   gift/allgiftlist/{uid}       GetUserInfoRequest -> VideoGameListResponse {data: GiftItem[] with sum}
 *   gift/history                 HistoryRequest (type 2000) ?page&size -> HistoryResponse {data: CallBase[], more}
 *   videogame/question           request.QueryRequest -> TruthDareResponse {data: {truth, adventure}}
 *   videogame/playgame           GameTopicRequest {gid, fid, tid, gameType} -> GameTopicResponse
 *   videogame/viewer/gratuity    ThreadRequest {fid, gid, tid, num} -> ThreadResponse (a tip of num cards)
 *   videogame/viewer/addtime     ForumTopicRequest {fid, gid, tid, num} -> ForumTopicResponse {data: {cardOffset}}
 *   tag/apprise/list/{tid}       TopicDetailRequest -> TopicDetailResponse {data: GenderCategory[]}
 *   appraise/host/{tid}          TagScoreRequest {tid, type, tags, keys, score} -> TagScoreResponse
 *   /user/comment/{tid}?page     TopicPageRequest -> TopicPageResponse {data: CommentInfo[], more}
 *   videogame/orderstate/{0|1}   ItemTypeRequest -> ItemTypeResponse (the user takes calls or not: profile "orderStatus")
 *   videogame/jumptoanchor?tid=  TruthGameRequest -> GameRoomResponse {data: AnchorProfile} (ProfileApi.view)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class GameApi {
    static final int GT_BRAG = 0;
    static final int GT_TRUTH = 1;
    static final int GT_DARE = 2;
    static final int GT_21 = 4;
    static final int GT_MORRA = 5;
    static final int ACT_START = 0;
    static final int ACT_GUESS = 1;
    static final int ACT_OPEN = 2;
    static final int ACT_CHOOSE_GAME = 3;
    static final int ACT_RESULT = 5;
    static final int ACT_ADD_TIME = 6;
    static final int ACT_GIFT = 7;
    static final int ACT_DRAW = 10;
    static final int ACT_ASK_GIFT = 12;
    static final int DICE = 5;
    /** Seconds of call one card of added time buys. */
    static final int SECONDS_PER_CARD = 60;
    static final int COMMENT_PAGE = 20;
    static final String CHANNEL_HALL = "4";
    static final int MSGTYPE_GAME = 10;

    /** The gift catalogue: id, name, price in cards, category. */
    static final String[][] GIFTS = {
            {"1", "Rose", "1", "1"},
            {"2", "Heart", "5", "1"},
            {"3", "Kiss", "10", "1"},
            {"4", "Teddy bear", "20", "2"},
            {"5", "Ring", "50", "2"},
            {"6", "Crown", "100", "2"},
    };
    static final String[][] TRUTHS = {
            {"t1", "What is the most embarrassing thing you have done?"},
            {"t2", "Who was your first crush?"},
            {"t3", "What is a secret talent you have?"},
            {"t4", "What was the last lie you told?"},
            {"t5", "What is your biggest fear?"},
            {"t6", "What do you like most about me so far?"},
    };
    static final String[][] DARES = {
            {"a1", "Sing the chorus of your favourite song."},
            {"a2", "Do ten push-ups on camera."},
            {"a3", "Speak in an accent for the next minute."},
            {"a4", "Show the last photo on your phone."},
            {"a5", "Dance for thirty seconds."},
            {"a6", "Tell a joke and keep a straight face."},
    };
    /** Judging tags: id, title, type (1 praise, 0 criticism). */
    static final String[][] JUDGE_TAGS = {
            {"p1", "Friendly", "1"},
            {"p2", "Funny", "1"},
            {"p3", "Good-looking", "1"},
            {"p4", "Great voice", "1"},
            {"p5", "Patient", "1"},
            {"d1", "Rude", "0"},
            {"d2", "Boring", "0"},
            {"d3", "Bad connection", "0"},
            {"d4", "Inappropriate", "0"},
    };

    private static final SecureRandom RANDOM = new SecureRandom();

    private GameApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        WalletStore w = store.wallet;

        s.route("getGifts", c -> {
            JsonArray list = new JsonArray();
            for (String[] g : GIFTS) {
                list.add(giftItem(g));
            }
            return s.ok(list);
        });

        s.route("gift/send", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            String[] gift = gift(c.param("giftId"));
            Account to = store.byUid(c.param("receiveId"));
            Integer num = WalletApi.parse(c.param("num"));
            if (gift == null || to == null || num == null || num <= 0) {
                return s.error(WalletApi.RET_BAD_REQUEST, "gift, receiver and a positive count are needed");
            }
            if (to == c.caller) {
                return s.error(WalletApi.RET_REFUSED, "a gift to oneself");
            }
            int cards = Integer.parseInt(gift[2]) * num;
            int diamonds = cards * WalletApi.CARD_DIAMONDS;
            int left;
            int toBalance;
            synchronized (store) {
                if (w.cards(c.caller) < cards) {
                    return s.error(WalletApi.RET_REFUSED, "not enough cards");
                }
                left = w.addCards(c.caller, -cards, WalletApi.C_GIFT_SENT, num + " x " + gift[1] + " to " + to.uid);
                toBalance = w.addDiamonds(store, to, diamonds, WalletApi.D_GIFT_RECEIVED, num + " x " + gift[1] + " from " + c.caller.uid);
                w.addGift(w.newGift(c.caller.uid, to.uid, gift[0], num, cards, diamonds, c.param("gid")));
            }
            JsonObject data = action(ACT_GIFT, -1, c.param("gid"), c.caller.uid);
            data.addProperty("giftId", gift[0]);
            data.addProperty("name", gift[1]);
            data.addProperty("gCount", num);
            data.addProperty("diamond", toBalance);
            data.addProperty("offset", diamonds);
            data.addProperty("tid", to.uid);
            hall(s, c.caller, to, "action", data);
            hall(s, c.caller, c.caller, "action", data);
            JsonObject out = new JsonObject();
            out.addProperty("cardCount", Integer.toString(left));
            return s.ok(out);
        });

        s.route("gift/ask", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            String[] gift = gift(c.param("giftId"));
            Account asked = store.byUid(c.param("receiveId"));
            Integer num = WalletApi.parse(c.param("num"));
            if (gift == null || asked == null || asked == c.caller || num == null || num <= 0) {
                return s.error(WalletApi.RET_BAD_REQUEST, "gift, another user and a positive count are needed");
            }
            w.addAsk(w.newGift(asked.uid, c.caller.uid, gift[0], num, 0, 0, c.param("gid")));
            JsonObject data = action(ACT_ASK_GIFT, -1, c.param("gid"), c.caller.uid);
            data.addProperty("giftId", gift[0]);
            data.addProperty("name", gift[1]);
            data.addProperty("gCount", num);
            data.addProperty("tid", asked.uid);
            hall(s, c.caller, asked, "action", data);
            JsonObject out = new JsonObject();
            out.addProperty("cardCount", Integer.toString(w.cards(c.caller)));
            return s.ok(out);
        });

        s.route("gift/allgiftlist/", c -> {
            String uid = c.route.substring(c.route.lastIndexOf('/') + 1);
            if (store.byUid(uid) == null) {
                return s.error(WalletApi.RET_NOT_FOUND, "no such user");
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (WalletStore.Gift g : w.gifts(uid, true)) {
                counts.merge(g.giftId, g.num, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject item = giftItem(gift(e.getKey()));
                item.addProperty("sum", Integer.toString(e.getValue()));
                item.addProperty("combo", Integer.toString(e.getValue()));
                list.add(item);
            }
            return s.ok(list);
        });

        s.route("gift/history", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            Integer p = WalletApi.parse(c.param("page"));
            Integer size = WalletApi.parse(c.param("size"));
            int page = p == null || p < 1 ? 1 : p;
            int n = size == null || size < 1 ? 30 : size;
            List<WalletStore.Gift> all = w.gifts(c.caller.uid, true);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * n; i < all.size() && i < page * n; i++) {
                WalletStore.Gift g = all.get(i);
                Account from = store.byUid(g.from);
                JsonObject o = new JsonObject();
                o.addProperty("gid", g.gid);
                o.addProperty("uId", g.from);
                if (from != null) {
                    putString(o, "nickName", from.profile, "nickName");
                    putString(o, "headUrl", from.profile, "headImg");
                }
                o.addProperty("offset", g.diamonds);
                o.addProperty("price", g.cards);
                o.addProperty("type", 1);
                o.addProperty("orderStatus", "1");
                o.addProperty("startTime", Long.toString(g.time));
                list.add(o);
            }
            JsonObject out = s.ok(list);
            out.addProperty("more", all.size() > page * n ? 1 : 0);
            return out;
        });

        s.route("videogame/question", c -> {
            JsonObject data = new JsonObject();
            data.add("truth", questions(TRUTHS));
            data.add("adventure", questions(DARES));
            return s.ok(data);
        });

        s.route("videogame/playgame", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            Account to = store.byUid(c.param("tid"));
            Integer type = WalletApi.parse(c.param("gameType"));
            String gid = c.param("gid");
            if (to == null || to == c.caller || type == null || gid == null) {
                return s.error(WalletApi.RET_BAD_REQUEST, "game id, the other user and a game type are needed");
            }
            if (type != GT_BRAG && type != GT_TRUTH && type != GT_DARE && type != GT_21 && type != GT_MORRA) {
                return s.error(WalletApi.RET_BAD_REQUEST, "no such game");
            }
            WalletStore.Game game = w.newGame(gid, c.caller.uid, to.uid, type);
            if (type == GT_BRAG || type == GT_21) {
                for (String uid : new String[]{game.fid, game.tid}) {
                    Integer[] dice = new Integer[DICE];
                    for (int i = 0; i < DICE; i++) {
                        dice[i] = 1 + RANDOM.nextInt(6);
                    }
                    game.hands.put(uid, dice);
                }
            }
            for (Account a : new Account[]{c.caller, to}) {
                JsonObject data = action(ACT_START, game.vgId, gid, c.caller.uid);
                data.addProperty("gT", type);
                data.addProperty("selfStart", a == c.caller);
                // truth or dare is chosen by the one who lost (the starter); the other picks the question
                data.addProperty("isWin", (type == GT_TRUTH || type == GT_DARE) && a != c.caller);
                if (!game.hands.isEmpty()) {
                    data.addProperty("gameData", handsJson(game));
                }
                hall(s, a == c.caller ? to : c.caller, a, "action", data);
            }
            return s.ok(null);
        });

        s.route("videogame/viewer/gratuity", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            return payInCall(s, c, WalletApi.C_TIP_SENT, WalletApi.D_TIP_RECEIVED, "tip", false);
        });

        s.route("videogame/viewer/addtime", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            return payInCall(s, c, WalletApi.C_TIME_BOUGHT, WalletApi.D_TIME_RECEIVED, "added time", true);
        });

        s.route("videogame/orderstate/", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            Integer state = WalletApi.parse(c.route.substring(c.route.lastIndexOf('/') + 1));
            if (state == null || state < 0 || state > 1) {
                return s.error(WalletApi.RET_BAD_REQUEST, "the state is 0 (not taking calls) or 1");
            }
            c.caller.profile.addProperty("orderStatus", state);
            return s.ok(null);
        });

        s.route("videogame/jumptoanchor", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            Account a = store.byUid(c.param("tid"));
            if (a == null || (a != c.caller && store.social.blocks(a.uid, c.caller.uid))) {
                return s.error(WalletApi.RET_NOT_FOUND, "no such user");
            }
            return s.ok(ProfileApi.view(s, a, c.caller));
        });

        s.route("tag/apprise/list/", c -> {
            JsonArray list = new JsonArray();
            for (int gender = 0; gender <= 1; gender++) {
                for (int type = 1; type >= 0; type--) {
                    JsonObject cat = new JsonObject();
                    cat.addProperty("id", "g" + gender + "t" + type);
                    cat.addProperty("title", type == 1 ? "Praise" : "Criticism");
                    cat.addProperty("gender", gender);
                    cat.addProperty("type", type);
                    JsonArray tags = new JsonArray();
                    for (String[] t : JUDGE_TAGS) {
                        if (Integer.parseInt(t[2]) == type) {
                            JsonObject tag = new JsonObject();
                            tag.addProperty("id", t[0]);
                            tag.addProperty("title", t[1]);
                            tags.add(tag);
                        }
                    }
                    cat.add("tags", tags);
                    list.add(cat);
                }
            }
            return s.ok(list);
        });

        s.route("appraise/host/", c -> {
            if (c.caller == null) {
                return WalletApi.notSignedIn(s);
            }
            String tid = c.route.substring(c.route.lastIndexOf('/') + 1);
            Account judged = store.byUid(tid);
            Integer score = WalletApi.parse(c.param("score"));
            Integer type = WalletApi.parse(c.param("type"));
            if (judged == null || judged == c.caller) {
                return s.error(WalletApi.RET_NOT_FOUND, "no such user to judge");
            }
            if (score == null || score < 0 || score > 10) {
                return s.error(WalletApi.RET_BAD_REQUEST, "the score runs from 0 to 10");
            }
            String keys = titles(c.param("keys"), judged);
            String tags = titles(c.param("tags"), judged);
            w.addAppraisal(c.caller.uid, judged.uid, score, tags, keys, type == null ? 1 : type);
            List<WalletStore.Appraisal> all = w.appraisals(judged.uid, true);
            judged.profile.addProperty("appraise_cnt", Integer.toString(all.size()));
            int sum = 0;
            for (WalletStore.Appraisal a : all) {
                sum += a.score;
            }
            judged.profile.addProperty("score", String.format(Locale.ROOT, "%.1f", sum / 2.0 / all.size()));
            JsonObject extras = new JsonObject();
            extras.addProperty("score", Integer.toString(score));
            if (tags != null) {
                extras.addProperty("tags", tags);
            }
            if (keys != null) {
                extras.addProperty("keys", keys);
            }
            push(s, c.caller, judged, "rated", extras);
            return s.ok(null);
        });

        s.route("/user/comment/", c -> {
            String tid = c.route.substring(c.route.lastIndexOf('/') + 1);
            if (store.byUid(tid) == null) {
                return s.error(WalletApi.RET_NOT_FOUND, "no such user");
            }
            Integer p = WalletApi.parse(c.param("page"));
            int page = p == null || p < 1 ? 1 : p;
            List<WalletStore.Appraisal> all = w.appraisals(tid, true);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * COMMENT_PAGE; i < all.size() && i < page * COMMENT_PAGE; i++) {
                WalletStore.Appraisal a = all.get(i);
                Account from = store.byUid(a.fid);
                JsonObject o = new JsonObject();
                o.addProperty("fid", a.fid);
                if (from != null) {
                    putString(o, "nickName", from.profile, "nickName");
                    putString(o, "headImg", from.profile, "headImg");
                }
                o.addProperty("keys", a.keys != null ? a.keys : a.tags);
                o.addProperty("tags", a.tags);
                o.addProperty("score", Integer.toString(a.score));
                o.addProperty("createTime", fmt.format(new Date(a.time)));
                o.addProperty("type", a.type);
                list.add(o);
            }
            JsonObject out = s.ok(list);
            out.addProperty("more", all.size() > page * COMMENT_PAGE ? "1" : "0");
            return out;
        });
    }

    /**
     * A hall message the chat socket passed on from one user to another: the moves of the games
     * the server settles (dice bids and opens, morra hands) are taken here.
     */
    static void onHallMessage(StubServer s, String fromUid, String toUid, JsonObject packet, JsonObject content) {
        JsonElement channel = packet.get("channel");
        JsonObject extras = content.has("extra_params") && content.get("extra_params").isJsonObject()
                ? content.getAsJsonObject("extra_params") : null;
        if (channel == null || !CHANNEL_HALL.equals(channel.getAsString()) || extras == null
                || !extras.has("type") || !"action".equals(extras.get("type").getAsString())
                || !extras.has("data")) {
            return;
        }
        JsonObject data;
        try {
            data = JsonParser.parseString(extras.get("data").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        Account from = s.store.byUid(fromUid);
        Account to = s.store.byUid(toUid);
        String gid = data.has("gid") && !data.get("gid").isJsonNull() ? data.get("gid").getAsString() : null;
        WalletStore.Game game = s.store.wallet.currentGame(gid);
        if (from == null || to == null || game == null || game.winner != null
                || !(game.fid.equals(fromUid) || game.tid.equals(fromUid))) {
            return;
        }
        int acT = intOf(data, "acT", -1);
        int act = intOf(data, "action", 0);
        int state = intOf(data, "state", 0);
        synchronized (game) {
            if ((game.type == GT_MORRA && acT == ACT_GUESS && act >= 1 && act <= 3)
                    || (game.type == GT_21 && acT == ACT_GUESS)) {
                game.moves.put(fromUid, act);
                if (game.moves.size() == 2) {
                    settleHands(s, game, from, to);
                }
            } else if (game.type == GT_BRAG && acT == ACT_GUESS && act > 0 && state >= 1 && state <= 6) {
                game.bidCount = act;
                game.bidPoint = state;
                game.bidder = fromUid;
                // the bid is passed on to the other player by the chat; the bidder gets it back
                hall(s, from, from, "action", data);
            } else if (game.type == GT_BRAG && acT == ACT_OPEN && game.bidder != null && !game.bidder.equals(fromUid)) {
                settleBrag(s, game, from, to);
            }
        }
    }

    /** Settles morra by the hands shown, 21 points by the points of the dice the server rolled. */
    private static void settleHands(StubServer s, WalletStore.Game game, Account a, Account b) {
        int ha = game.type == GT_21 ? points(game.hands.get(a.uid)) : game.moves.get(a.uid);
        int hb = game.type == GT_21 ? points(game.hands.get(b.uid)) : game.moves.get(b.uid);
        if (ha == hb) {
            // a draw: both showed the same hand; the hands are cleared for the next round
            game.moves.clear();
            for (Account x : new Account[]{a, b}) {
                JsonObject data = action(ACT_DRAW, game.vgId, game.gid, x.uid);
                data.addProperty("gT", game.type);
                data.addProperty("selfGuess", ha);
                data.addProperty("otherGuess", hb);
                hall(s, x == a ? b : a, x, "action", data);
            }
            return;
        }
        // rock 1 beats scissors 2, scissors 2 beats paper 3, paper 3 beats rock 1
        boolean aWins = game.type == GT_21 ? ha > hb : (ha == 1 && hb == 2) || (ha == 2 && hb == 3) || (ha == 3 && hb == 1);
        game.winner = aWins ? a.uid : b.uid;
        result(s, game, a, b);
    }

    /** A 21-points hand's points: the sum of its dice, 0 above 21. */
    static int points(Integer[] dice) {
        int sum = 0;
        for (Integer d : dice) {
            sum += d;
        }
        return sum > 21 ? 0 : sum;
    }

    private static void settleBrag(StubServer s, WalletStore.Game game, Account opener, Account other) {
        int matching = 0;
        for (Integer[] hand : game.hands.values()) {
            for (Integer d : hand) {
                if (d == game.bidPoint) {
                    matching++;
                }
            }
        }
        // the bid holds when the dice show at least that many of its point: then the bidder wins
        game.winner = matching >= game.bidCount ? game.bidder : opener.uid;
        for (Account x : new Account[]{opener, other}) {
            JsonObject data = action(ACT_OPEN, game.vgId, game.gid, opener.uid);
            data.addProperty("gT", game.type);
            data.addProperty("gameData", handsJson(game));
            data.addProperty("gCount", game.bidCount);
            data.addProperty("cPoint", game.bidPoint);
            hall(s, x == opener ? other : opener, x, "action", data);
        }
        result(s, game, opener, other);
    }

    /** Tells both players the result, then the loser to choose truth or dare. */
    private static void result(StubServer s, WalletStore.Game game, Account a, Account b) {
        for (Account x : new Account[]{a, b}) {
            Account y = x == a ? b : a;
            boolean win = game.winner.equals(x.uid);
            JsonObject data = action(ACT_RESULT, game.vgId, game.gid, game.winner);
            data.addProperty("gT", game.type);
            data.addProperty("isWin", win);
            if (game.type == GT_MORRA) {
                data.addProperty("selfGuess", game.moves.get(x.uid));
                data.addProperty("otherGuess", game.moves.get(y.uid));
            } else {
                data.addProperty("gameData", handsJson(game));
            }
            hall(s, y, x, "action", data);
            JsonObject choose = action(ACT_CHOOSE_GAME, game.vgId, game.gid, game.winner);
            choose.addProperty("gT", game.type);
            choose.addProperty("isWin", win);
            hall(s, y, x, "action", choose);
        }
    }

    /** A tip (gratuity) or added time paid in cards to the other user of the call. */
    private static JsonObject payInCall(StubServer s, StubServer.Call c, String cardType, String diamondType,
                                        String what, boolean addsTime) {
        Store store = s.store;
        WalletStore w = store.wallet;
        Account to = store.byUid(c.param("tid"));
        Integer num = WalletApi.parse(c.param("num"));
        if (to == null || to == c.caller || num == null || num <= 0) {
            return s.error(WalletApi.RET_BAD_REQUEST, "the other user and a positive count are needed");
        }
        synchronized (store) {
            if (w.cards(c.caller) < num) {
                return s.error(WalletApi.RET_REFUSED, "not enough cards");
            }
            w.addCards(c.caller, -num, cardType, what + " to " + to.uid);
            w.addDiamonds(store, to, num * WalletApi.CARD_DIAMONDS, diamondType, what + " from " + c.caller.uid);
        }
        if (!addsTime) {
            return s.ok(null);
        }
        JsonObject data = action(ACT_ADD_TIME, -1, c.param("gid"), c.caller.uid);
        data.addProperty("timer", num * SECONDS_PER_CARD);
        hall(s, c.caller, to, "action", data);
        hall(s, to, c.caller, "action", data);
        JsonObject out = new JsonObject();
        out.addProperty("cardOffset", Integer.toString(num));
        return s.ok(out);
    }

    /** A GiftMessage body (the "data" of a hall action). */
    private static JsonObject action(int acT, int vgId, String gid, String fid) {
        JsonObject d = new JsonObject();
        d.addProperty("acT", acT);
        if (vgId >= 0) {
            d.addProperty("vgid", vgId);
        }
        d.addProperty("gid", gid);
        d.addProperty("fid", fid);
        d.addProperty("senderId", fid);
        return d;
    }

    private static String handsJson(WalletStore.Game game) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Integer[]> e : game.hands.entrySet()) {
            JsonArray a = new JsonArray();
            for (Integer d : e.getValue()) {
                a.add(d);
            }
            o.add(e.getKey(), a);
        }
        return o.toString();
    }

    private static void hall(StubServer s, Account from, Account to, String type, JsonObject data) {
        JsonObject extras = new JsonObject();
        extras.addProperty("data", data.toString());
        push(s, from, to, type, extras);
    }

    /** Sends a hall message (see the top of this file) to a user over the chat socket. */
    private static void push(StubServer s, Account from, Account to, String type, JsonObject extras) {
        if (s.chat == null) {
            return;
        }
        long msgid = s.chat.newMsgId();
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
            params.addProperty(e.getKey(), e.getValue().getAsString());
        }
        JsonObject content = new JsonObject();
        content.addProperty("msgid", msgid);
        content.addProperty("uucid", "hall-" + msgid);
        content.addProperty("timeline", System.currentTimeMillis());
        content.addProperty("type", MSGTYPE_GAME);
        content.add("sender", member(from));
        content.add("receiver", member(to));
        content.add("extra_params", params);
        JsonObject header = new JsonObject();
        header.addProperty("tag", 1);
        header.addProperty("type", MSGTYPE_GAME);
        JsonObject body = new JsonObject();
        body.addProperty("size", 1);
        JsonArray list = new JsonArray();
        list.add(content);
        body.add("contents", list);
        JsonObject p = new JsonObject();
        p.addProperty("channel", Integer.parseInt(CHANNEL_HALL));
        p.add("header", header);
        p.add("body", body);
        ChatApi.setResult(p, ChatApi.RET_OK, null);
        s.chat.push(to.uid, p, true);
    }

    /** A user as Packet.Member. */
    private static JsonObject member(Account a) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", a.uid);
        putString(m, "nickName", a.profile, "nickName");
        putString(m, "avatarUrl", a.profile, "headImg");
        JsonElement g = a.profile.get("gender");
        Integer gender = g == null || g.isJsonNull() ? null : WalletApi.parse(g.getAsString());
        m.addProperty("gender", gender == null ? 0 : gender);
        return m;
    }

    private static String[] gift(String id) {
        for (String[] g : GIFTS) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject giftItem(String[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("giftId", g[0]);
        o.addProperty("name", g[1]);
        o.addProperty("price", g[2]);
        o.addProperty("catId", g[3]);
        o.addProperty("typeId", g[3]);
        return o;
    }

    private static JsonArray questions(String[][] table) {
        JsonArray list = new JsonArray();
        for (String[] q : table) {
            JsonObject o = new JsonObject();
            o.addProperty("id", q[0]);
            o.addProperty("title", q[1]);
            list.add(o);
        }
        return list;
    }

    /**
     * Comma-joined tag ids as their titles: judging tags by the catalogue, other ids by the
     * judged user's own tags (profile "newTags"); an unknown id stays as it is. Null for none.
     */
    private static String titles(String ids, Account judged) {
        if (ids == null || ids.trim().isEmpty()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            String title = id.trim();
            for (String[] t : JUDGE_TAGS) {
                if (t[0].equals(title)) {
                    title = t[1];
                }
            }
            JsonElement own = judged.profile.get("newTags");
            if (own != null && own.isJsonArray()) {
                for (JsonElement e : own.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("id") && e.getAsJsonObject().has("title")
                            && e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                        title = e.getAsJsonObject().get("title").getAsString();
                    }
                }
            }
            out.add(title);
        }
        return String.join(",", out);
    }

    private static int intOf(JsonObject o, String key, int dflt) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static void putString(JsonObject to, String as, JsonObject from, String key) {
        JsonElement e = from.get(key);
        if (e != null && !e.isJsonNull()) {
            to.addProperty(as, e.getAsString());
        }
    }
}
