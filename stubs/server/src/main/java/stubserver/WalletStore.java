/*
 * Part of the stand-in backend (see StubServer): what the server keeps about money and games,
 * in memory: card balances and the history of every diamond and card change, payment orders
 * (created, never paid here), bound payout accounts and withdrawals, daily task claims and VIP
 * check-ins, invite codes redeemed, gifts sent and asked for, appraisals, and the in-call games.
 * The diamond balance itself is Store.diamonds/addDiamonds (profile "diamond").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletStore {

    /** One change of a balance (RecordItem / WalletRecord fields). */
    public static final class Entry {
        public final String hId;
        public final String uid;
        public final String type;
        public final int offset;
        public final int balance;
        public final long time;
        public final String remarks;

        Entry(String hId, String uid, String type, int offset, int balance, long time, String remarks) {
            this.hId = hId;
            this.uid = uid;
            this.type = type;
            this.offset = offset;
            this.balance = balance;
            this.time = time;
            this.remarks = remarks;
        }
    }

    /** A payment order: created by payment/order/create, reported on by payment/retcallback. */
    public static final class Order {
        public final String orderNo;
        public final String uid;
        public final JsonObject pkg;
        public final String platform;
        public final long created;
        /** 0 unpaid; 2 reported failed or cancelled by the app. Never 1 (paid) here. */
        public volatile int status;
        public volatile String lastReport;

        Order(String orderNo, String uid, JsonObject pkg, String platform, long created) {
            this.orderNo = orderNo;
            this.uid = uid;
            this.pkg = pkg;
            this.platform = platform;
            this.created = created;
        }
    }

    /** A gift sent (gift/send) or asked for (gift/ask). */
    public static final class Gift {
        public final String from;
        public final String to;
        public final String giftId;
        public final int num;
        public final int cards;
        public final int diamonds;
        public final String gid;
        public final long time;

        Gift(String from, String to, String giftId, int num, int cards, int diamonds, String gid, long time) {
            this.from = from;
            this.to = to;
            this.giftId = giftId;
            this.num = num;
            this.cards = cards;
            this.diamonds = diamonds;
            this.gid = gid;
            this.time = time;
        }
    }

    /** One user's judgement of another after a call (appraise/host/{tid}). */
    public static final class Appraisal {
        public final String fid;
        public final String tid;
        public final int score;
        public final String tags;
        public final String keys;
        public final int type;
        public final long time;

        Appraisal(String fid, String tid, int score, String tags, String keys, int type, long time) {
            this.fid = fid;
            this.tid = tid;
            this.score = score;
            this.tags = tags;
            this.keys = keys;
            this.type = type;
            this.time = time;
        }
    }

    /** A game played in a call: who started it, its type and what each side holds and played. */
    public static final class Game {
        public final int vgId;
        public final String gid;
        public final String fid;
        public final String tid;
        public final int type;
        public final long started;
        /** uid to the dice it rolled (brag). */
        public final Map<String, Integer[]> hands = new LinkedHashMap<>();
        /** uid to its morra hand (1..3). */
        public final Map<String, Integer> moves = new LinkedHashMap<>();
        /** The last bid in a brag game: count and point, and who made it. */
        public int bidCount;
        public int bidPoint;
        public String bidder;
        /** Set once the game has a result: the winner, or "" for a draw. */
        public volatile String winner;

        Game(int vgId, String gid, String fid, String tid, int type, long started) {
            this.vgId = vgId;
            this.gid = gid;
            this.fid = fid;
            this.tid = tid;
            this.type = type;
            this.started = started;
        }

        public String other(String uid) {
            return fid.equals(uid) ? tid : fid;
        }
    }

    private final AtomicLong nextId = new AtomicLong(1);
    /** uid to its diamond changes, oldest first. */
    private final Map<String, List<Entry>> diamondLog = new ConcurrentHashMap<>();
    /** uid to its card changes, oldest first. */
    private final Map<String, List<Entry>> cardLog = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** uid to its bound payout accounts: "paypalAccount", "emailAccount". */
    private final Map<String, JsonObject> payoutAccounts = new ConcurrentHashMap<>();
    /** uid to its withdrawals (PaidCall fields), oldest first. */
    private final Map<String, List<JsonObject>> withdrawals = new ConcurrentHashMap<>();
    /** uid to task id to the day (UTC) its reward was last claimed. */
    private final Map<String, Map<String, LocalDate>> taskClaims = new ConcurrentHashMap<>();
    /** uid to the day (UTC) of its last VIP check-in. */
    private final Map<String, LocalDate> checkIns = new ConcurrentHashMap<>();
    /** uid to the uid whose invite code it redeemed. */
    private final Map<String, String> invitedBy = new ConcurrentHashMap<>();
    private final List<Gift> gifts = Collections.synchronizedList(new ArrayList<>());
    private final List<Gift> asks = Collections.synchronizedList(new ArrayList<>());
    private final List<Appraisal> appraisals = Collections.synchronizedList(new ArrayList<>());
    /** Game ids (gid, the call) to the game being played in it now. */
    private final Map<String, Integer> currentGame = new ConcurrentHashMap<>();
    /** Games started, one log for the records (vgId to game). */
    private final Map<Integer, Game> gamesById = new ConcurrentHashMap<>();

    WalletStore() {
    }

    public String newId() {
        return Long.toString(nextId.getAndIncrement());
    }

    public static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    // ---- cards (profile "cardCount", AnchorProfile.cardCount) ----

    public synchronized int cards(Account a) {
        JsonElement e = a.profile.get("cardCount");
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** Changes the card balance and records the change; returns the new balance. */
    public synchronized int addCards(Account a, int delta, String type, String remarks) {
        int balance = cards(a) + delta;
        a.profile.addProperty("cardCount", balance);
        log(cardLog, a.uid, type, delta, balance, remarks);
        return balance;
    }

    /** Changes the diamond balance (Store.addDiamonds) and records the change. */
    public int addDiamonds(Store store, Account a, int delta, String type, String remarks) {
        int balance;
        synchronized (store) {
            balance = store.addDiamonds(a, delta);
        }
        log(diamondLog, a.uid, type, delta, balance, remarks);
        return balance;
    }

    private void log(Map<String, List<Entry>> logs, String uid, String type, int offset, int balance, String remarks) {
        List<Entry> list = logs.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
        list.add(new Entry(newId(), uid, type, offset, balance, System.currentTimeMillis(), remarks));
    }

    /** The user's diamond changes, newest first. */
    public List<Entry> diamondLog(String uid) {
        return newestFirst(diamondLog.get(uid));
    }

    /** The user's card changes, newest first. */
    public List<Entry> cardLog(String uid) {
        return newestFirst(cardLog.get(uid));
    }

    private static List<Entry> newestFirst(List<Entry> list) {
        List<Entry> out = new ArrayList<>();
        if (list != null) {
            synchronized (list) {
                out.addAll(list);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The total of the positive diamond changes of the given types (what the user earned). */
    public int earned(String uid, String... types) {
        int sum = 0;
        for (Entry e : diamondLog(uid)) {
            for (String t : types) {
                if (t.equals(e.type) && e.offset > 0) {
                    sum += e.offset;
                }
            }
        }
        return sum;
    }

    // ---- orders ----

    public Order newOrder(String uid, JsonObject pkg, String platform) {
        String no = "ORD" + System.currentTimeMillis() + newId();
        Order o = new Order(no, uid, pkg, platform, System.currentTimeMillis());
        orders.put(no, o);
        return o;
    }

    public Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    /** The user's orders, in no particular order. */
    public List<Order> orders(String uid) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid.equals(uid)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- payout accounts and withdrawals ----

    public JsonObject payoutAccounts(String uid) {
        return payoutAccounts.computeIfAbsent(uid, k -> new JsonObject());
    }

    public void addWithdrawal(String uid, JsonObject w) {
        withdrawals.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(w);
    }

    /** The user's withdrawals, newest first. */
    public List<JsonObject> withdrawals(String uid) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = withdrawals.get(uid);
        if (list != null) {
            synchronized (list) {
                out.addAll(list);
            }
        }
        Collections.reverse(out);
        return out;
    }

    // ---- daily tasks and VIP check-in ----

    public boolean claimedToday(String uid, String taskId) {
        Map<String, LocalDate> m = taskClaims.get(uid);
        return m != null && today().equals(m.get(taskId));
    }

    /** True once a day per task: records the claim. */
    public synchronized boolean claim(String uid, String taskId) {
        if (claimedToday(uid, taskId)) {
            return false;
        }
        taskClaims.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(taskId, today());
        return true;
    }

    public boolean checkedInToday(String uid) {
        return today().equals(checkIns.get(uid));
    }

    /** True once a day: records the check-in. */
    public synchronized boolean checkIn(String uid) {
        if (checkedInToday(uid)) {
            return false;
        }
        checkIns.put(uid, today());
        return true;
    }

    // ---- invite codes ----

    /** The user's own invite code, as user/invitecode shows it to the user (myCode). */
    public String inviteCode(String uid) {
        return WalletApi.inviteCode(uid);
    }

    public String invitedBy(String uid) {
        return invitedBy.get(uid);
    }

    /** Records that uid redeemed inviter's code; false when uid already redeemed one. */
    public synchronized boolean redeem(String uid, String inviter) {
        return invitedBy.putIfAbsent(uid, inviter) == null;
    }

    /** The users who redeemed this user's code. */
    public List<String> invitees(String uid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : invitedBy.entrySet()) {
            if (e.getValue().equals(uid)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    // ---- gifts ----

    public void addGift(Gift g) {
        gifts.add(g);
    }

    public void addAsk(Gift g) {
        asks.add(g);
    }

    /** Gifts the user received (to) or sent (from), newest first. */
    public List<Gift> gifts(String uid, boolean received) {
        List<Gift> out = new ArrayList<>();
        synchronized (gifts) {
            for (Gift g : gifts) {
                if (uid.equals(received ? g.to : g.from)) {
                    out.add(g);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    public Gift newGift(String from, String to, String giftId, int num, int cards, int diamonds, String gid) {
        return new Gift(from, to, giftId, num, cards, diamonds, gid, System.currentTimeMillis());
    }

    // ---- appraisals ----

    public Appraisal addAppraisal(String fid, String tid, int score, String tags, String keys, int type) {
        Appraisal a = new Appraisal(fid, tid, score, tags, keys, type, System.currentTimeMillis());
        appraisals.add(a);
        return a;
    }

    /** Appraisals of the user (judged), or by the user, newest first. */
    public List<Appraisal> appraisals(String uid, boolean ofUser) {
        List<Appraisal> out = new ArrayList<>();
        synchronized (appraisals) {
            for (Appraisal a : appraisals) {
                if (uid.equals(ofUser ? a.tid : a.fid)) {
                    out.add(a);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    // ---- games ----

    public synchronized Game newGame(String gid, String fid, String tid, int type) {
        Game g = new Game((int) nextId.getAndIncrement(), gid, fid, tid, type, System.currentTimeMillis());
        gamesById.put(g.vgId, g);
        if (gid != null) {
            currentGame.put(gid, g.vgId);
        }
        return g;
    }

    /** The game now played in this call, or null. */
    public Game currentGame(String gid) {
        Integer id = gid == null ? null : currentGame.get(gid);
        return id == null ? null : gamesById.get(id);
    }

    public Game game(int vgId) {
        return gamesById.get(vgId);
    }
}
