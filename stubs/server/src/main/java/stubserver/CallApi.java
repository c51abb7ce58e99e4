/*
 * Part of the stand-in backend (see StubServer): video calls between two users, random matches,
 * call history and the diamonds a call costs.
 *
 * A call has an id (gid, also the live room's channelKey) and goes ringing -> connected -> ended,
 * or ringing -> ended. The caller pays the callee's price (profile "price", diamonds per started
 * minute; DEFAULT_PRICE when the callee set none) for each started minute talked, at most what
 * the caller has; the callee gets what the caller paid. A call can last as many whole minutes as
 * the caller's balance pays for when it connects ("timer"); the server ends it then. A ringing
 * call nobody answers ends after RING_SECONDS (plus a little, the apps end it themselves first).
 * Random matches are calls between two users who both asked for a match, and cost nothing.
 *
 * The other side hears of a call over the chat websocket (ChatApi.push), channel 4
 * (ChatSocketManager.CHANNEL_HALL, read by HallMessageMgr), in a packet whose header is
 * {"tag":0,"type":0} (a normal hall message) and whose one content carries the caller as sender,
 * the receiver, and in extra_params the "classic_code" (the code below), the "type" HallMessageMgr
 * names it by (call, accept, hangup, time) and the call's fields, as strings, under the names of
 * CallModels.CallInfo and LogicVideoGameMgr.CallNotice:
 *   1 NOTICE_CALL   to the callee: gid, channelKey, uId/nickName/headImg (the caller), price,
 *                   timer, expriseTime, isDirectCall, match ("1" for a random match)
 *                   (LogicVideoGameMgr.onCallNotice);
 *   2 NOTICE_ACCEPT to the caller: gid, accept ("0" taken, "1" declined), timer
 *                   (LogicVideoGameMgr.onAcceptNotice);
 *   3 NOTICE_HANGUP to the other side(s): gid, offset (the receiver's diamond change), playTime
 *                   (seconds talked), endType (LogicVideoGameMgr.onHangUpNotice);
 *   4 NOTICE_TIME   to both when a paid call connects: gid, startTime, curTime, endTime (ms),
 *                   duration (s) (LogicVideoGameMgr.syncGameTime).
 *
 * Routes (route -> request class -> response class):
 *   videogame/viewer/call      CallModels.RelationRequest {fid,tid,fromType} -> CallModels.CallResponse
 *   videogame/viewer/close     request.CallStatusRequest {fid,gid,tid,callStatus,typeId} -> request.CallStatusResponse
 *                              (callee with callStatus 1 on a ringing call takes it: errcode "110107")
 *   videogame/anchor/call      CallSessionRequest {fid,gid,tid} -> CallSessionResponse (callee takes the call;
 *                              on a connected call it leaves it, answered RET_NO_CALL)
 *   videogame/anchor/quit      FidGidRequest {fid,gid,tid,typeId} -> ErrorResponse (declines or hangs up)
 *   game/heartbeat?gid=        GameDetailRequest -> ItemResponse {data: GameStatusInfo}
 *   /user/callstatus           api.CallStatusRequest -> api.CallStatusResponse {data: VideoGameInfo}
 *   zego/heartbeat             LiveRoomRequest {gid,streamUrl,type,status,camera,microphone} -> LiveRoomResponse
 *   videogame/match/call       FidQueryRequest -> MatchCallResponse {data: CallInfo}
 *   matchheartbeat             ServerConfigRequest -> ServerConfigResponse
 *   user/check_call            ItemListRequest -> ArrayDataResponse {data: WaitingUser[]} (waiting for a match)
 *   videogame/viewer/fakecall  VirtualCallRequest -> VirtualCallResponse {data: ProfileSnapshot}
 *   videogame/match/quit       GroupIdRequest {gid} -> GroupResponse; videogame/match/close alike
 *   call/history/{type}        HistoryRequest ?page&size -> HistoryResponse {data: CallBase[], more}
 *   call/historyDelete/{type}  GidTypeRequest {gid: "g1,g2", type} -> GidTypeResponse
 *   call/history/statis        InfoRequest -> InfoResponse {data: DailyStats, timeZone0th}
 *   user/diamond               CodeVerifyRequest ?code -> AccountBindResponse {data: AccountBindInfo}
 *   host/updateprice           PriceRequest {price} -> PriceResponse
 * History types (LogicVGHistoryMgr, ActivityCallHistory): 0 calls received, 1 calls made,
 * 3 random matches. endType: "0" talked, "1" declined, "2" cancelled or not answered,
 * "3" not reached (offline or busy).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class CallApi {
    /** Diamonds per started minute for a callee who set no price of their own. */
    static final int DEFAULT_PRICE = 60;
    /** How long a call rings (the apps' dial timer, LogicVideoGameMgr.defaultCallDuration). */
    static final int RING_SECONDS = 60;
    /** Extra time the server gives a ringing call before ending it itself. */
    static final int RING_GRACE_SECONDS = 10;
    /** How long a user stays in the match queue without asking again or a match heartbeat. */
    static final int MATCH_WAIT_SECONDS = 15;

    static final int NOTICE_CALL = 1;
    static final int NOTICE_ACCEPT = 2;
    static final int NOTICE_HANGUP = 3;
    static final int NOTICE_TIME = 4;
    /** ChatSocketManager.CHANNEL_HALL, the channel HallMessageMgr reads. */
    static final int CHANNEL_HALL = 4;
    /** HallMessageMgr's kind names ("type" extra) for the notice codes. */
    static final String[] HALL_TYPES = {null, "call", "accept", "hangup", "time"};

    static final int TYPE_IN = 0;
    static final int TYPE_OUT = 1;
    static final int TYPE_MATCH = 3;

    static final String END_TALKED = "0";
    static final String END_DECLINED = "1";
    static final String END_CANCELLED = "2";
    static final String END_NOT_REACHED = "3";

    /** CallErrorData.status: 101 shows "user left" (offline), anything else "user busy". */
    static final int STATUS_BUSY = 100;
    static final int STATUS_LEFT = 101;
    static final int STATUS_NO_DIAMONDS = 102;

    static final int RET_NOT_SIGNED_IN = 401;
    static final int RET_NO_USER = 1;
    static final int RET_SELF = 2;
    static final int RET_OFFLINE = 3;
    static final int RET_BUSY = 4;
    static final int RET_NO_DIAMONDS = 5;
    static final int RET_NO_CALL = 6;
    static final int RET_BLOCKED = 7;
    static final int RET_BAD_REQUEST = 8;

    /** The errcode request.CallStatusResponse carries when the call is now connected. */
    static final String ERRCODE_CONNECTED = "110107";

    enum State { RINGING, CONNECTED, ENDED }

    /** One call as the server keeps it. */
    static final class CallState {
        final String gid;
        final Account caller;
        final Account callee;
        final boolean match;
        final int price;
        final long created = System.currentTimeMillis();
        State state = State.RINGING;
        long connected;
        long ended;
        /** Seconds the caller's balance paid for when the call connected; 0 for no limit. */
        int paidSeconds;
        int seconds;
        int cost;
        String endType;
        ScheduledFuture<?> timer;
        /** uid to the last live-room report of that side (zego/heartbeat). */
        final Map<String, JsonObject> streams = new ConcurrentHashMap<>();

        CallState(String gid, Account caller, Account callee, boolean match, int price) {
            this.gid = gid;
            this.caller = caller;
            this.callee = callee;
            this.match = match;
            this.price = price;
        }

        boolean involves(Account a) {
            return a != null && (a.uid.equals(caller.uid) || a.uid.equals(callee.uid));
        }

        Account other(Account a) {
            return a.uid.equals(caller.uid) ? callee : caller;
        }
    }

    /** One line of a user's call history. */
    static final class Entry {
        final CallState call;
        final int type;

        Entry(CallState call, int type) {
            this.call = call;
            this.type = type;
        }
    }

    private final StubServer s;
    private final Store store;
    private final AtomicLong nextGid = new AtomicLong(1);
    private final Map<String, CallState> calls = new ConcurrentHashMap<>();
    /** uid to the gid of the call (ringing or connected) the user is in. */
    private final Map<String, String> active = new ConcurrentHashMap<>();
    /** uid to its history, newest first. */
    private final Map<String, LinkedList<Entry>> history = new ConcurrentHashMap<>();
    /** uid waiting for a random match to the time it last asked, in the order they came. */
    private final LinkedHashMap<String, Long> matchQueue = new LinkedHashMap<>();
    private final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-call-timers");
        t.setDaemon(true);
        return t;
    });

    private CallApi(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer s) {
        CallApi api = new CallApi(s);
        s.calls = api;

        s.route("videogame/viewer/call", c -> c.caller == null ? notSignedIn(s) : api.call(c.caller, c.param("tid")));

        s.route("videogame/viewer/close", c -> c.caller == null ? notSignedIn(s)
                : api.close(c.caller, c.param("gid"), "1".equals(c.param("callStatus"))));

        s.route("videogame/anchor/call", c -> c.caller == null ? notSignedIn(s) : api.take(c.caller, c.param("gid")));

        s.route("videogame/anchor/quit", c -> c.caller == null ? notSignedIn(s) : api.close(c.caller, c.param("gid"), false));

        s.route("game/heartbeat", c -> c.caller == null ? notSignedIn(s) : api.gameStatus(c.caller, c.param("gid")));

        // ServerUrls.userCallStatusUrl has a doubled slash, so its route starts with one
        s.route("/user/callstatus", c -> c.caller == null ? notSignedIn(s) : api.callStatus(c.caller));

        s.route("zego/heartbeat", c -> c.caller == null ? notSignedIn(s) : api.liveRoom(c.caller, c));

        s.route("videogame/match/call", c -> c.caller == null ? notSignedIn(s) : api.match(c.caller));

        s.route("user/check_call", c -> c.caller == null ? notSignedIn(s) : api.waiting(c.caller));

        s.route("videogame/viewer/fakecall", c -> c.caller == null ? notSignedIn(s) : api.fakeCall(c.caller));

        s.route("matchheartbeat", c -> c.caller == null ? notSignedIn(s) : api.matchHeartbeat(c.caller));

        StubServer.Handler quit = c -> c.caller == null ? notSignedIn(s) : api.matchQuit(c.caller, c.param("gid"));
        s.route("videogame/match/quit", quit);
        s.route("videogame/match/close", quit);

        s.route("call/history/statis", c -> c.caller == null ? notSignedIn(s) : api.statis(c.caller));

        s.route("call/history/", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            Integer type = lastNumber(c.route);
            return type == null ? s.error(RET_BAD_REQUEST, "no history type")
                    : api.history(c.caller, type, number(c.param("page"), 1), number(c.param("size"), 30));
        });

        s.route("call/historyDelete/", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            Integer type = lastNumber(c.route);
            return type == null ? s.error(RET_BAD_REQUEST, "no history type")
                    : api.deleteHistory(c.caller, type, c.param("gid"));
        });

        s.route("user/diamond", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            JsonObject data = new JsonObject();
            data.addProperty("diamond", String.valueOf(s.store.diamonds(c.caller)));
            WalletApi.addPayoutAccounts(s.store, c.caller, data);
            String code = c.caller.countryCode != null ? c.caller.countryCode : c.param("code");
            if (code != null) {
                data.addProperty("code", code);
            }
            return s.ok(data);
        });

        s.route("host/updateprice", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            Integer price = parse(c.param("price"));
            if (price == null || price < 0) {
                return s.error(RET_BAD_REQUEST, "the price must be a whole number of diamonds");
            }
            c.caller.profile.addProperty("price", String.valueOf(price));
            return s.ok(null);
        });
    }

    private static JsonObject notSignedIn(StubServer s) {
        return s.error(RET_NOT_SIGNED_IN, "not signed in");
    }

    // --- calls ---

    synchronized JsonObject call(Account caller, String tid) {
        Account callee = store.byUid(tid);
        if (callee == null) {
            return s.error(RET_NO_USER, "no such user");
        }
        if (callee.uid.equals(caller.uid)) {
            return s.error(RET_SELF, "you can't call yourself");
        }
        // a call of the caller's own that is still open (the app has left it) ends first
        CallState old = activeCall(caller);
        if (old != null) {
            end(old, old.state == State.CONNECTED ? END_TALKED : END_CANCELLED, caller);
        }
        String name = name(callee);
        if (store.social.blockedBetween(caller.uid, callee.uid)) {
            return callError(RET_BLOCKED, STATUS_LEFT, "Not available", name + " can't be called.");
        }
        if (!s.sockets.containsKey(callee.uid)) {
            notReached(caller, callee);
            return callError(RET_OFFLINE, STATUS_LEFT, "User offline", name + " is offline.");
        }
        if (active.containsKey(callee.uid)) {
            notReached(caller, callee);
            return callError(RET_BUSY, STATUS_BUSY, "User busy", name + " is in another call.");
        }
        int price = priceOf(callee);
        int balance = store.diamonds(caller);
        if (balance < price) {
            return callError(RET_NO_DIAMONDS, STATUS_NO_DIAMONDS, "Not enough diamonds",
                    "A minute with " + name + " costs " + price + " diamonds; you have " + balance + ".");
        }
        CallState call = ring(caller, callee, false, price);
        return s.ok(callInfo(call, callee));
    }

    /** Starts a ringing call and tells the callee. */
    private CallState ring(Account caller, Account callee, boolean match, int price) {
        CallState call = new CallState("g" + nextGid.getAndIncrement(), caller, callee, match, price);
        calls.put(call.gid, call);
        active.put(caller.uid, call.gid);
        active.put(callee.uid, call.gid);
        call.timer = timers.schedule(() -> ringTimeout(call), RING_SECONDS + RING_GRACE_SECONDS, TimeUnit.SECONDS);
        JsonObject extra = callInfo(call, caller);
        notice(NOTICE_CALL, call, caller, callee, extra, false);
        return call;
    }

    private synchronized void ringTimeout(CallState call) {
        if (call.state == State.RINGING) {
            end(call, END_CANCELLED, null);
        }
    }

    /** A call that never rang (offline, busy): it still shows in both histories. */
    private void notReached(Account caller, Account callee) {
        CallState call = new CallState("g" + nextGid.getAndIncrement(), caller, callee, false, priceOf(callee));
        calls.put(call.gid, call);
        call.state = State.ENDED;
        call.ended = call.created;
        call.endType = END_NOT_REACHED;
        record(call);
    }

    /** The callee takes a ringing call (videogame/anchor/call). */
    synchronized JsonObject take(Account me, String gid) {
        CallState call = callOf(me, gid);
        if (call == null) {
            return s.error(RET_NO_CALL, "no such call");
        }
        if (call.state == State.ENDED) {
            return s.error(RET_NO_CALL, "the call has ended");
        }
        if (call.state == State.RINGING) {
            if (!me.uid.equals(call.callee.uid)) {
                return s.error(RET_NO_CALL, "the call has not been answered yet");
            }
            connect(call);
            return s.ok(null);
        }
        // sent again on a connected call, it is the called side leaving it (VideoGameActivity.exitGame)
        end(call, END_TALKED, me);
        return s.error(RET_NO_CALL, "the call has ended");
    }

    /**
     * Closes a call (videogame/viewer/close, videogame/anchor/quit): the callee takes a ringing
     * call when accept is set, else declines it; the caller cancels it; either side hangs up a
     * connected one.
     */
    synchronized JsonObject close(Account me, String gid, boolean accept) {
        CallState call = callOf(me, gid);
        if (call == null) {
            return s.error(RET_NO_CALL, "no such call");
        }
        if (call.state == State.RINGING) {
            boolean callee = me.uid.equals(call.callee.uid);
            if (callee && accept) {
                connect(call);
                JsonObject o = s.ok(null);
                o.addProperty("errcode", ERRCODE_CONNECTED);
                return o;
            }
            end(call, callee ? END_DECLINED : END_CANCELLED, me);
        } else if (call.state == State.CONNECTED) {
            end(call, END_TALKED, me);
        }
        return s.ok(null);
    }

    private void connect(CallState call) {
        if (call.timer != null) {
            call.timer.cancel(false);
        }
        call.state = State.CONNECTED;
        call.connected = System.currentTimeMillis();
        call.paidSeconds = call.price <= 0 ? 0 : store.diamonds(call.caller) / call.price * 60;
        if (call.paidSeconds > 0) {
            call.timer = timers.schedule(() -> timeUp(call), call.paidSeconds, TimeUnit.SECONDS);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("accept", "0");
        extra.addProperty("timer", String.valueOf(call.paidSeconds));
        notice(NOTICE_ACCEPT, call, call.callee, call.caller, extra, true);
        if (call.paidSeconds > 0) {
            for (Account to : new Account[]{call.caller, call.callee}) {
                JsonObject time = new JsonObject();
                time.addProperty("startTime", String.valueOf(call.connected));
                time.addProperty("curTime", String.valueOf(call.connected));
                time.addProperty("endTime", String.valueOf(call.connected + call.paidSeconds * 1000L));
                time.addProperty("duration", String.valueOf(call.paidSeconds));
                notice(NOTICE_TIME, call, call.other(to), to, time, false);
            }
        }
    }

    private synchronized void timeUp(CallState call) {
        if (call.state == State.CONNECTED) {
            end(call, END_TALKED, null);
        }
    }

    /**
     * Ends a call: the length and cost are settled, the diamonds move, both histories get it and
     * the other side (both sides when the server ends it, by == null) is told.
     */
    private void end(CallState call, String endType, Account by) {
        if (call.state == State.ENDED) {
            return;
        }
        if (call.timer != null) {
            call.timer.cancel(false);
        }
        boolean talked = call.state == State.CONNECTED;
        call.state = State.ENDED;
        call.ended = System.currentTimeMillis();
        call.endType = endType;
        if (talked) {
            long ms = call.ended - call.connected;
            int seconds = (int) (ms / 1000);
            if (call.paidSeconds > 0 && seconds > call.paidSeconds) {
                seconds = call.paidSeconds;
            }
            call.seconds = seconds;
            // every started minute counts, the first one from the moment the call connects
            int minutes = Math.max((seconds + 59) / 60, ms > 0 ? 1 : 0);
            call.cost = Math.min(minutes * call.price, Math.max(0, store.diamonds(call.caller)));
            if (call.cost > 0) {
                store.addDiamonds(call.caller, -call.cost);
                store.addDiamonds(call.callee, call.cost);
            }
        }
        active.remove(call.caller.uid, call.gid);
        active.remove(call.callee.uid, call.gid);
        record(call);
        if (END_DECLINED.equals(endType)) {
            JsonObject extra = new JsonObject();
            extra.addProperty("accept", "1");
            notice(NOTICE_ACCEPT, call, call.callee, call.caller, extra, true);
            return;
        }
        for (Account to : new Account[]{call.caller, call.callee}) {
            if (by != null && by.uid.equals(to.uid)) {
                continue;
            }
            JsonObject extra = new JsonObject();
            extra.addProperty("offset", String.valueOf(offset(call, to)));
            extra.addProperty("playTime", String.valueOf(call.seconds));
            extra.addProperty("endType", endType);
            notice(NOTICE_HANGUP, call, by != null ? by : call.other(to), to, extra, true);
        }
    }

    /** The user's diamond change from this call. */
    private static int offset(CallState call, Account a) {
        return a.uid.equals(call.caller.uid) ? -call.cost : call.cost;
    }

    private void record(CallState call) {
        add(call.caller, new Entry(call, call.match ? TYPE_MATCH : TYPE_OUT));
        add(call.callee, new Entry(call, call.match ? TYPE_MATCH : TYPE_IN));
    }

    private void add(Account a, Entry e) {
        LinkedList<Entry> l = history.computeIfAbsent(a.uid, k -> new LinkedList<>());
        synchronized (l) {
            l.addFirst(e);
        }
    }

    /** The call's state for game/heartbeat: GameStatusInfo. */
    synchronized JsonObject gameStatus(Account me, String gid) {
        CallState call = callOf(me, gid);
        if (call == null) {
            return s.error(RET_NO_CALL, "no such call");
        }
        JsonObject data = new JsonObject();
        data.addProperty("gid", call.gid);
        data.addProperty("gameStatus", call.state == State.RINGING ? 0 : call.state == State.CONNECTED ? 1 : 2);
        data.addProperty("timer", remaining(call));
        data.addProperty("isFakeCall", 0);
        return s.ok(data);
    }

    /** Seconds a connected paid call has left; 0 when it has no limit or is not connected. */
    private static int remaining(CallState call) {
        if (call.state != State.CONNECTED || call.paidSeconds <= 0) {
            return 0;
        }
        long left = call.paidSeconds - (System.currentTimeMillis() - call.connected) / 1000;
        return (int) Math.max(1, left);
    }

    /** The call the user is in, as api.CallStatusResponse's VideoGameInfo; no data when none. */
    synchronized JsonObject callStatus(Account me) {
        CallState call = activeCall(me);
        if (call == null) {
            return s.ok(null);
        }
        JsonObject v = new JsonObject();
        v.addProperty("gid", call.gid);
        v.addProperty("channelKey", call.gid);
        v.addProperty("fid", call.caller.uid);
        putString(v, "fNickName", call.caller.profile, "nickName");
        putString(v, "fHeadImg", call.caller.profile, "headImg");
        v.addProperty("tid", call.callee.uid);
        putString(v, "tNickName", call.callee.profile, "nickName");
        putString(v, "tHeadImg", call.callee.profile, "headImg");
        v.addProperty("gameStatus", call.state == State.CONNECTED ? 1 : 2);
        v.addProperty("timer", call.state == State.CONNECTED ? remaining(call) : 0);
        v.addProperty("price", String.valueOf(call.price));
        return s.ok(v);
    }

    /** A side's live-room report for the call's room (zego/heartbeat). */
    synchronized JsonObject liveRoom(Account me, StubServer.Call c) {
        CallState call = callOf(me, c.param("gid"));
        if (call == null) {
            return s.error(RET_NO_CALL, "no such call");
        }
        call.streams.put(me.uid, c.body.deepCopy());
        return s.ok(null);
    }

    /** For ChatApi: the other party of the call gid when uid is in it; null otherwise. */
    String otherParty(String gid, String uid) {
        CallState call = calls.get(gid);
        if (call == null || call.state == State.ENDED) {
            return null;
        }
        if (call.caller.uid.equals(uid)) {
            return call.callee.uid;
        }
        return call.callee.uid.equals(uid) ? call.caller.uid : null;
    }

    /** The call gid if the user is part of it. */
    private CallState callOf(Account me, String gid) {
        CallState call = gid == null ? null : calls.get(gid);
        return call != null && call.involves(me) ? call : null;
    }

    private CallState activeCall(Account a) {
        String gid = active.get(a.uid);
        return gid == null ? null : calls.get(gid);
    }

    // --- random match ---

    synchronized JsonObject match(Account me) {
        CallState old = activeCall(me);
        if (old != null) {
            end(old, old.state == State.CONNECTED ? END_TALKED : END_CANCELLED, me);
        }
        long now = System.currentTimeMillis();
        matchQueue.entrySet().removeIf(e -> now - e.getValue() > MATCH_WAIT_SECONDS * 1000L
                || !s.sockets.containsKey(e.getKey()) || active.containsKey(e.getKey()));
        matchQueue.remove(me.uid);
        for (String uid : new ArrayList<>(matchQueue.keySet())) {
            Account other = store.byUid(uid);
            if (other == null || store.social.blockedBetween(me.uid, uid)) {
                continue;
            }
            matchQueue.remove(uid);
            CallState call = ring(me, other, true, 0);
            return s.ok(callInfo(call, other));
        }
        // no one is waiting: this user waits, and hears of its match over the websocket
        matchQueue.put(me.uid, now);
        return s.ok(null);
    }

    synchronized JsonObject matchHeartbeat(Account me) {
        if (matchQueue.containsKey(me.uid)) {
            matchQueue.put(me.uid, System.currentTimeMillis());
        }
        return s.ok(null);
    }

    synchronized JsonObject matchQuit(Account me, String gid) {
        matchQueue.remove(me.uid);
        CallState call = callOf(me, gid);
        if (call != null && call.state != State.ENDED) {
            end(call, call.state == State.CONNECTED ? END_TALKED
                    : me.uid.equals(call.callee.uid) ? END_DECLINED : END_CANCELLED, me);
        }
        return s.ok(null);
    }

    /** Whether a could take a call from me now: another user, online, in no call, nobody blocked. */
    private boolean free(Account me, Account a) {
        return a != null && !a.uid.equals(me.uid) && s.sockets.containsKey(a.uid) && !active.containsKey(a.uid)
                && !store.social.blockedBetween(me.uid, a.uid);
    }

    /** user/check_call: the users waiting for a random match now, first come first, as their profiles. */
    synchronized JsonObject waiting(Account me) {
        long now = System.currentTimeMillis();
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Long> e : matchQueue.entrySet()) {
            Account a = store.byUid(e.getKey());
            if (now - e.getValue() <= MATCH_WAIT_SECONDS * 1000L && free(me, a)) {
                rows.add(ProfileApi.view(s, a, me));
            }
        }
        JsonObject o = s.ok(null);
        o.add("data", rows);
        return o;
    }

    /**
     * videogame/viewer/fakecall: a call offered to the user (VideoGameInfo) from the newest host
     * who is free; no data when none is. Nothing rings: the offer names no call the server keeps.
     * rechargeCall is "1" when the user's diamonds do not pay the host's minute.
     */
    synchronized JsonObject fakeCall(Account me) {
        Account host = null;
        for (Account a : store.all()) {
            if (DiscoveryApi.isHost(store.social, a) && free(me, a)
                    && (host == null || Long.parseLong(a.uid) > Long.parseLong(host.uid))) {
                host = a;
            }
        }
        if (host == null) {
            return s.ok(null);
        }
        JsonObject v = new JsonObject();
        v.addProperty("fid", host.uid);
        putString(v, "fNickName", host.profile, "nickName");
        putString(v, "fHeadImg", host.profile, "headImg");
        v.addProperty("tid", me.uid);
        putString(v, "tNickName", me.profile, "nickName");
        putString(v, "tHeadImg", me.profile, "headImg");
        v.addProperty("price", String.valueOf(priceOf(host)));
        v.addProperty("rechargeCall", store.diamonds(me) < priceOf(host) ? "1" : "0");
        return s.ok(v);
    }

    // --- history ---

    JsonObject history(Account me, int type, int page, int size) {
        if (page < 1 || size < 1) {
            return s.error(RET_BAD_REQUEST, "bad page");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Entry e : entries(me)) {
            if (e.type == type) {
                rows.add(callBase(e, me));
            }
        }
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray data = new JsonArray();
        rows.subList(from, to).forEach(data::add);
        JsonObject o = s.ok(data);
        o.addProperty("more", to < rows.size() ? 1 : 0);
        return o;
    }

    JsonObject deleteHistory(Account me, int type, String gids) {
        if (gids == null || gids.isEmpty()) {
            return s.error(RET_BAD_REQUEST, "no calls named");
        }
        Set<String> names = new HashSet<>(Arrays.asList(gids.split(",")));
        LinkedList<Entry> l = history.get(me.uid);
        if (l != null) {
            synchronized (l) {
                l.removeIf(e -> e.type == type && names.contains(e.call.gid));
            }
        }
        return s.ok(null);
    }

    /** The day so far (UTC): calls answered, missed, matched and the diamonds they brought. */
    JsonObject statis(Account me) {
        long day = 24L * 3600 * 1000;
        long start = System.currentTimeMillis() / day * day;
        int matches = 0;
        int answered = 0;
        int missed = 0;
        int callDiamonds = 0;
        int matchDiamonds = 0;
        for (Entry e : entries(me)) {
            if (e.call.created < start) {
                continue;
            }
            int got = Math.max(0, offset(e.call, me));
            boolean talked = END_TALKED.equals(e.call.endType);
            if (e.type == TYPE_MATCH) {
                matches += talked ? 1 : 0;
                matchDiamonds += got;
            } else if (e.type == TYPE_IN) {
                answered += talked ? 1 : 0;
                missed += talked ? 0 : 1;
                callDiamonds += got;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("dlMatchCount", matches);
        d.addProperty("dlVideoCount", 0);
        d.addProperty("dlAnsweredCount", answered);
        d.addProperty("dlGiftCount", 0);
        d.addProperty("nMissedCallCount", missed);
        d.addProperty("dlCallDiamond", callDiamonds);
        d.addProperty("dlMatchDiamond", matchDiamonds);
        d.addProperty("dlMissedDiamond", 0);
        d.addProperty("dlGiftDiamond", 0);
        d.addProperty("dlVideoDiamond", 0);
        d.addProperty("dlTotalDiamond", callDiamonds + matchDiamonds);
        JsonObject o = s.ok(d);
        o.addProperty("timeZone0th", start);
        return o;
    }

    private List<Entry> entries(Account me) {
        LinkedList<Entry> l = history.get(me.uid);
        if (l == null) {
            return new ArrayList<>();
        }
        synchronized (l) {
            return new ArrayList<>(l);
        }
    }

    /** A history line as the viewer sees it (CallBase). */
    private static JsonObject callBase(Entry e, Account me) {
        CallState call = e.call;
        Account other = call.other(me);
        JsonObject o = new JsonObject();
        o.addProperty("orderStatus", me.uid.equals(call.caller.uid) ? "1" : "0");
        o.addProperty("offset", offset(call, me));
        o.addProperty("playTime", String.valueOf(call.seconds));
        o.addProperty("price", call.price);
        o.addProperty("type", e.type);
        o.addProperty("gid", call.gid);
        o.addProperty("uId", other.uid);
        putString(o, "nickName", other.profile, "nickName");
        putString(o, "headUrl", other.profile, "headImg");
        o.addProperty("startTime", String.valueOf(call.created));
        o.addProperty("endType", call.endType);
        return o;
    }

    // --- shared pieces ---

    /** The call as CallModels.CallInfo, about the other party `who`. */
    private JsonObject callInfo(CallState call, Account who) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", call.gid);
        o.addProperty("channelKey", call.gid);
        o.addProperty("uId", who.uid);
        putString(o, "nickName", who.profile, "nickName");
        putString(o, "headImg", who.profile, "headImg");
        putString(o, "birthday", who.profile, "birthday");
        putString(o, "countryName", who.profile, "countryName");
        o.addProperty("gender", genderOf(who));
        o.addProperty("price", String.valueOf(call.price));
        int balance = store.diamonds(call.caller);
        o.addProperty("timer", call.price <= 0 ? 0 : balance / call.price * 60);
        o.addProperty("expriseTime", RING_SECONDS);
        o.addProperty("isDirectCall", "1");
        if (call.match) {
            o.addProperty("match", "1");
        }
        return o;
    }

    /** Sends a call notice (see the top of this file) over the websocket. */
    private void notice(int code, CallState call, Account from, Account to, JsonObject extra, boolean keep) {
        if (s.chat == null) {
            return;
        }
        long msgid = s.chat.newMsgId();
        JsonObject params = new JsonObject();
        params.addProperty("classic_code", String.valueOf(code));
        params.addProperty("type", HALL_TYPES[code]);
        params.addProperty("gid", call.gid);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            params.addProperty(e.getKey(), e.getValue().getAsString());
        }
        JsonObject content = new JsonObject();
        content.addProperty("msgid", msgid);
        content.addProperty("uucid", call.gid + "-" + code + "-" + msgid);
        content.addProperty("timeline", System.currentTimeMillis());
        content.addProperty("type", 0);
        content.add("sender", member(from));
        content.add("receiver", member(to));
        content.add("extra_params", params);
        JsonObject header = new JsonObject();
        header.addProperty("tag", 0);
        header.addProperty("type", 0);
        JsonObject body = new JsonObject();
        body.addProperty("size", 1);
        JsonArray list = new JsonArray();
        list.add(content);
        body.add("contents", list);
        JsonObject p = new JsonObject();
        p.addProperty("channel", CHANNEL_HALL);
        p.add("header", header);
        p.add("body", body);
        ChatApi.setResult(p, ChatApi.RET_OK, null);
        s.chat.push(to.uid, p, keep);
    }

    /** A user as Packet.Member. */
    private static JsonObject member(Account a) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", a.uid);
        putString(m, "nickName", a.profile, "nickName");
        putString(m, "avatarUrl", a.profile, "headImg");
        putString(m, "birthday", a.profile, "birthday");
        m.addProperty("gender", genderOf(a));
        return m;
    }

    private JsonObject callError(int ret, int status, String title, String subTitle) {
        JsonObject o = s.error(ret, title);
        JsonObject err = new JsonObject();
        err.addProperty("status", status);
        err.addProperty("title", title);
        err.addProperty("subTitle", subTitle);
        o.add("errdata", err);
        return o;
    }

    static int priceOf(Account callee) {
        JsonElement e = callee.profile.get("price");
        Integer p = e == null || e.isJsonNull() ? null : parse(e.getAsString());
        return p == null || p < 0 ? DEFAULT_PRICE : p;
    }

    private static String name(Account a) {
        JsonElement e = a.profile.get("nickName");
        return e == null || e.isJsonNull() ? a.uid : e.getAsString();
    }

    private static int genderOf(Account a) {
        JsonElement e = a.profile.get("gender");
        Integer g = e == null || e.isJsonNull() ? null : parse(e.getAsString());
        return g == null ? 0 : g;
    }

    private static void putString(JsonObject to, String as, JsonObject from, String key) {
        JsonElement e = from.get(key);
        if (e != null && !e.isJsonNull()) {
            to.addProperty(as, e.getAsString());
        }
    }

    private static Integer parse(String v) {
        if (v == null) {
            return null;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int number(String v, int dflt) {
        Integer n = parse(v);
        return n == null ? dflt : n;
    }

    /** The number after the route's last "/" (the id in the path). */
    private static Integer lastNumber(String route) {
        return parse(route.substring(route.lastIndexOf('/') + 1));
    }
}
