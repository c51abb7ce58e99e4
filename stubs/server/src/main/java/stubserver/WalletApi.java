/*
 * Part of the stand-in backend (see StubServer): diamonds and cards, their history, the card and
 * VIP packages, payment orders (created, never paid: there is no billing service here, so nothing
 * is ever granted by a purchase), the VIP check-in, payout accounts and withdrawals, host levels,
 * daily task rewards and invite codes.
 *
 * Money on this server: cards are what a user buys (card packages) and spends (gifts, tips, added
 * time); diamonds are what a user earns (gifts and tips received, calls, task rewards, invites)
 * and withdraws. A card is worth CARD_DIAMONDS diamonds to whoever receives it, and diamonds turn
 * into cards at the same rate (videogame/utocard). New accounts start with nothing.
 *
 * Routes (route -> request class -> response class):
 *   payment/price_package        request.CodeRequest ?code -> VipInfoResponse {packages}          (card packages)
 *   payment/vip/packages         request.CodeRequest ?code -> VipInfoResponse {packages, vipType, checkIn}
 *   payment/channel              ChannelListRequest ?code&pkgId -> ChannelListResponse {channels}
 *   payment/order/create         PaymentModels.ChargeRequest {platform, pkg_id, payType, userId}
 *                                -> PaymentModels.PaymentOrderResponse (an unpaid order)
 *   payment/retcallback          OrderStatusRequest {order_no, platform, result_status, response_msg}
 *                                -> OrderStatusResponse (ret 0 failure recorded; ret 1 "not verified")
 *   daily/checkin                GetConfigRequest -> EmptyResponse (VIP only, once a day)
 *   uaas/cashbind                WithdrawRequest {paypalAccount | emailAccount, diamond} -> WithdrawResponse
 *   withdraw/history             QueryTimeRangeRequest ?startTime&endTime -> GameItemListResponse {data: PaidCall[]}
 *   videogame/anchor/diamondhistory  PagedRequest ?page -> RecordPageResponse {data: RecordItem[], diamond, more}
 *   diamond/history/{id}         RecordDetailRequest -> RecordDetailResponse {data: WalletRecord}
 *   user/card/history            PagedRequest ?page -> RecordPageResponse (card changes)
 *   user/card/history/{id}       RecordDetailRequest -> RecordDetailResponse
 *   videogame/user/card          request.ConfigRequest -> request.ConfigResponse {data: RoomData {uId, cardCount}}
 *   videogame/utocard            UpointRequest {upoint} -> CardInfoResponse {data: RoomData {uId, cardCount added}}
 *   videogame/lvconfig           GameItemsRequest -> GameItemsResponse {data: PriceConfigs.GameItem[]}
 *   videogame/anchor/level       PriceConfigs.PriceConfigRequest -> PriceConfigResponse {data: GameItem}
 *   task/config                  TaskCenter.TaskRewardRequest ?code -> TaskListResponse {data: VideoGameTask[]}
 *   task/reward                  TaskCodeRequest ?taskId&code -> TaskCodeResponse {diamond}
 *   user/invitecode              InviteCodes.InviteCodeRequest -> InviteCodes.InviteCodeResponse {data: InviteInfo}
 *   user/exchange/invitecode     InviteCodeRequest {inviteCode} -> InviteCodeResponse {offset}
 * The balance itself (user/diamond) is CallApi's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Locale;

final class WalletApi {
    /** Diamonds one card is worth. */
    static final int CARD_DIAMONDS = 10;
    /** Diamonds the user who redeems an invite code gets. */
    static final int INVITE_DIAMONDS = 50;
    /** Cards the owner of an invite code gets for each user who redeems it, up to MAX_INVITE_CARDS. */
    static final int INVITE_CARDS = 5;
    static final int MAX_INVITE_CARDS = 50;
    static final int PAGE_SIZE = 20;

    // diamond history types (RecordItem.type)
    static final String D_CALL = "0";
    static final String D_GIFT_RECEIVED = "1";
    static final String D_WITHDRAW = "3";
    static final String D_TASK = "4";
    static final String D_INVITE = "5";
    static final String D_TO_CARDS = "6";
    static final String D_TIP_RECEIVED = "7";
    static final String D_TIME_RECEIVED = "8";
    // card history types
    static final String C_GIFT_SENT = "1";
    static final String C_INVITE = "2";
    static final String C_TIP_SENT = "5";
    static final String C_FROM_DIAMONDS = "6";
    static final String C_TIME_BOUGHT = "7";

    static final int RET_NOT_SIGNED_IN = 401;
    static final int RET_BAD_REQUEST = 2;
    static final int RET_NOT_FOUND = 404;
    static final int RET_REFUSED = 3;

    /** Card packages: id, cards, price in cents, store product id. */
    private static final Object[][] CARD_PACKAGES = {
            {1, 10, 99, "cards_10"},
            {2, 60, 499, "cards_60"},
            {3, 130, 999, "cards_130"},
            {4, 700, 4999, "cards_700"},
    };
    /** VIP packages: id, days, price in cents, store product id. */
    private static final Object[][] VIP_PACKAGES = {
            {101, 7, 299, "vip_7"},
            {102, 30, 999, "vip_30"},
            {103, 90, 2499, "vip_90"},
    };
    /** Host levels: level, diamonds earned from, to, price (diamonds a minute). */
    private static final int[][] LEVELS = {
            {1, 0, 999, 60},
            {2, 1000, 4999, 80},
            {3, 5000, 19999, 100},
            {4, 20000, 99999, 150},
            {5, 100000, 999999, 200},
    };
    /** Daily tasks: id, title, what to do, reward in diamonds, the page where it is done. */
    static final String[][] TASKS = {
            {"signin", "Daily sign-in", "Sign in today", "10", null},
            {"gift", "Send a gift", "Send a gift in a call today", "20", "random_match"},
            {"judge", "Rate a call", "Rate the user you talked with today", "10", "call_history"},
    };

    private WalletApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        WalletStore w = store.wallet;

        s.route("payment/price_package", c -> {
            JsonObject o = flat();
            o.add("packages", packages(CARD_PACKAGES, false));
            return o;
        });

        s.route("payment/vip/packages", c -> {
            JsonObject o = flat();
            o.add("packages", packages(VIP_PACKAGES, true));
            o.addProperty("vipType", c.caller == null ? 0 : vipType(c.caller));
            o.addProperty("checkIn", c.caller != null && w.checkedInToday(c.caller.uid) ? 1 : 0);
            return o;
        });

        s.route("payment/channel", c -> {
            String pkgId = c.param("pkgId");
            if (pkgId != null && findPackage(pkgId) == null) {
                return s.error(RET_NOT_FOUND, "no such package");
            }
            JsonObject google = new JsonObject();
            google.addProperty("name", "GooglePay");
            google.addProperty("type", LogicNames.GOOGLE_PAY);
            google.addProperty("eType", "E_PAYTYPE_GOOLEPAY");
            JsonArray channels = new JsonArray();
            channels.add(google);
            JsonObject o = flat();
            o.add("channels", channels);
            return o;
        });

        s.route("payment/order/create", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            JsonObject pkg = findPackage(c.param("pkg_id"));
            if (pkg == null) {
                return s.error(RET_NOT_FOUND, "no such package");
            }
            String platform = c.param("platform");
            if (!LogicNames.GOOGLE_PAY.equals(platform)) {
                return s.error(RET_BAD_REQUEST, "unknown payment platform");
            }
            WalletStore.Order order = w.newOrder(c.caller.uid, pkg, platform);
            JsonObject o = flat();
            o.addProperty("id", order.orderNo);
            o.addProperty("order_no", order.orderNo);
            o.addProperty("amount", pkg.get("cents").getAsInt());
            o.addProperty("currency", "USD");
            o.addProperty("platform", platform);
            o.addProperty("user_id", c.caller.uid);
            o.addProperty("status", order.status);
            o.addProperty("ios_id", pkg.get("ios_id").getAsString());
            o.addProperty("points", pkg.get("points").getAsInt());
            o.addProperty("pkg_id", pkg.get("id").getAsInt());
            o.addProperty("quantity", 1);
            o.addProperty("msg", "unpaid");
            return o;
        });

        s.route("payment/retcallback", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            WalletStore.Order order = w.order(c.param("order_no"));
            if (order == null || !order.uid.equals(c.caller.uid)) {
                return s.error(RET_NOT_FOUND, "no such order");
            }
            order.lastReport = c.param("response_msg");
            if (!"0".equals(c.param("result_status"))) {
                order.status = 2;
                return s.ok(null);
            }
            // The app says it paid, but no billing service can confirm it here: the order stays
            // unpaid and nothing is granted.
            return s.error(1, "payment not verified; order " + order.orderNo + " stays unpaid");
        });

        s.route("daily/checkin", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            if (vipType(c.caller) == 0) {
                return s.error(RET_REFUSED, "only a VIP can check in");
            }
            if (!w.checkIn(c.caller.uid)) {
                return s.error(RET_REFUSED, "already checked in today");
            }
            return s.ok(null);
        });

        s.route("uaas/cashbind", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            String paypal = c.param("paypalAccount");
            String email = c.param("emailAccount");
            String account = paypal != null ? paypal : email;
            if (account == null || !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return s.error(RET_BAD_REQUEST, "a PayPal or e-mail account is needed");
            }
            Integer amount = parse(c.param("diamond"));
            if (amount == null || amount <= 0) {
                return s.error(RET_BAD_REQUEST, "the amount must be a positive number of diamonds");
            }
            synchronized (store) {
                int balance = store.diamonds(c.caller);
                if (amount > balance) {
                    return s.error(RET_REFUSED, "you have only " + balance + " diamonds");
                }
                JsonObject bound = w.payoutAccounts(c.caller.uid);
                bound.addProperty(paypal != null ? "paypalAccount" : "emailAccount", account);
                w.addDiamonds(store, c.caller, -amount, D_WITHDRAW, "withdrawal to " + account);
                JsonObject rec = new JsonObject();
                rec.addProperty("offset", -amount);
                rec.addProperty("payStatus", 1);
                rec.addProperty("type", paypal != null ? 2 : 3);
                rec.addProperty("startTime", Long.toString(System.currentTimeMillis()));
                rec.addProperty("orderStatus", "1");
                rec.addProperty("uId", c.caller.uid);
                rec.addProperty("nickName", account);
                w.addWithdrawal(c.caller.uid, rec);
            }
            return s.ok(null);
        });

        s.route("withdraw/history", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            LocalDate from = date(c.param("startTime"));
            LocalDate to = date(c.param("endTime"));
            JsonArray list = new JsonArray();
            for (JsonObject rec : w.withdrawals(c.caller.uid)) {
                LocalDate day = Instant.ofEpochMilli(Long.parseLong(rec.get("startTime").getAsString()))
                        .atZone(ZoneOffset.UTC).toLocalDate();
                if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                    list.add(rec);
                }
            }
            return s.ok(list);
        });

        s.route("videogame/anchor/diamondhistory", c -> c.caller == null ? notSignedIn(s)
                : page(s, w.diamondLog(c.caller.uid), c, store.diamonds(c.caller)));

        s.route("diamond/history/", c -> c.caller == null ? notSignedIn(s)
                : detail(s, w.diamondLog(c.caller.uid), c.route));

        s.route("user/card/history", c -> c.caller == null ? notSignedIn(s)
                : page(s, w.cardLog(c.caller.uid), c, w.cards(c.caller)));

        s.route("user/card/history/", c -> c.caller == null ? notSignedIn(s)
                : detail(s, w.cardLog(c.caller.uid), c.route));

        s.route("videogame/user/card", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            return s.ok(roomData(c.caller.uid, w.cards(c.caller)));
        });

        s.route("videogame/utocard", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            Integer upoint = parse(c.param("upoint"));
            if (upoint == null || upoint < CARD_DIAMONDS) {
                return s.error(RET_BAD_REQUEST, "at least " + CARD_DIAMONDS + " diamonds make a card");
            }
            int cards = upoint / CARD_DIAMONDS;
            synchronized (store) {
                if (store.diamonds(c.caller) < cards * CARD_DIAMONDS) {
                    return s.error(RET_REFUSED, "not enough diamonds");
                }
                w.addDiamonds(store, c.caller, -cards * CARD_DIAMONDS, D_TO_CARDS, cards + " cards");
                w.addCards(c.caller, cards, C_FROM_DIAMONDS, (cards * CARD_DIAMONDS) + " diamonds");
            }
            return s.ok(roomData(c.caller.uid, cards));
        });

        s.route("videogame/lvconfig", c -> {
            JsonArray list = new JsonArray();
            for (int[] lv : LEVELS) {
                list.add(level(lv, null, 0));
            }
            return s.ok(list);
        });

        s.route("videogame/anchor/level", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            int earned = earned(w, c.caller);
            return s.ok(level(levelOf(earned), c.caller, earned));
        });

        s.route("task/config", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            JsonArray list = new JsonArray();
            for (String[] t : TASKS) {
                int status = w.claimedToday(c.caller.uid, t[0]) ? 2 : taskDone(w, c.caller, t[0]) ? 1 : 0;
                JsonObject task = new JsonObject();
                task.addProperty("taskId", t[0]);
                task.addProperty("type", 1);
                task.addProperty("title", t[1]);
                task.addProperty("subTitle", t[2]);
                task.addProperty("status", status);
                task.addProperty("diamond", Integer.parseInt(t[3]));
                task.addProperty("progress", (status == 0 ? 0 : 1) + "/1");
                JsonObject button = new JsonObject();
                button.addProperty("text", status == 0 ? "Go" : status == 1 ? "Claim" : "Done");
                if (status == 0 && t[4] != null) {
                    JsonObject page = new JsonObject();
                    page.addProperty("page_id", t[4]);
                    button.add("jumpui", page);
                }
                task.add("button", button);
                list.add(task);
            }
            return s.ok(list);
        });

        s.route("task/reward", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            String taskId = c.param("taskId");
            String[] task = null;
            for (String[] t : TASKS) {
                if (t[0].equalsIgnoreCase(taskId)) {
                    task = t;
                }
            }
            if (task == null) {
                return s.error(RET_NOT_FOUND, "no such task");
            }
            if (!taskDone(w, c.caller, task[0])) {
                return s.error(RET_REFUSED, "the task is not done yet");
            }
            if (!w.claim(c.caller.uid, task[0])) {
                return s.error(RET_REFUSED, "already claimed today");
            }
            int reward = Integer.parseInt(task[3]);
            w.addDiamonds(store, c.caller, reward, D_TASK, task[1]);
            JsonObject o = flat();
            o.addProperty("diamond", reward);
            return o;
        });

        s.route("user/invitecode", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            JsonObject info = new JsonObject();
            info.addProperty("myCode", inviteCode(c.caller.uid));
            String inviter = w.invitedBy(c.caller.uid);
            if (inviter != null) {
                info.addProperty("inviteCode", inviteCode(inviter));
            }
            info.addProperty("cardCount", Math.min(MAX_INVITE_CARDS, w.invitees(c.caller.uid).size() * INVITE_CARDS));
            info.addProperty("maxCard", MAX_INVITE_CARDS);
            return s.ok(info);
        });

        s.route("user/exchange/invitecode", c -> {
            if (c.caller == null) {
                return notSignedIn(s);
            }
            String code = c.param("inviteCode");
            Account inviter = null;
            for (Account a : store.all()) {
                if (code != null && inviteCode(a.uid).equalsIgnoreCase(code.trim())) {
                    inviter = a;
                }
            }
            if (inviter == null) {
                return s.error(RET_NOT_FOUND, "no such invite code");
            }
            if (inviter == c.caller) {
                return s.error(RET_REFUSED, "this is your own code");
            }
            int before = w.invitees(inviter.uid).size();
            if (!w.redeem(c.caller.uid, inviter.uid)) {
                return s.error(RET_REFUSED, "you already used an invite code");
            }
            c.caller.profile.addProperty("bindInvitecode", 1);
            w.addDiamonds(store, c.caller, INVITE_DIAMONDS, D_INVITE, "invite code " + code);
            int cards = Math.min(INVITE_CARDS, MAX_INVITE_CARDS - before * INVITE_CARDS);
            if (cards > 0) {
                w.addCards(inviter, cards, C_INVITE, "invited " + c.caller.uid);
            }
            JsonObject o = flat();
            o.addProperty("offset", INVITE_DIAMONDS);
            return o;
        });
    }

    /**
     * Adds the user's bound payout accounts to an AccountBindInfo (the data of user/diamond):
     * paypalAccount, emailAccount and bindStatus (1 once one is bound).
     */
    static void addPayoutAccounts(Store store, Account a, JsonObject accountBindInfo) {
        JsonObject bound = store.wallet.payoutAccounts(a.uid);
        for (String key : new String[]{"paypalAccount", "emailAccount"}) {
            if (bound.has(key)) {
                accountBindInfo.addProperty(key, bound.get(key).getAsString());
            }
        }
        accountBindInfo.addProperty("bindStatus", bound.size() > 0 ? 1 : 0);
    }

    /** Diamonds the user received in gifts today (UTC), for the day's statistics. */
    static int giftDiamondsToday(Store store, String uid) {
        int sum = 0;
        for (WalletStore.Gift g : store.wallet.gifts(uid, true)) {
            if (day(g.time).equals(WalletStore.today())) {
                sum += g.diamonds;
            }
        }
        return sum;
    }

    /** The names the app gives payment platforms (LogicPaymentManager.googlePayType). */
    static final class LogicNames {
        static final String GOOGLE_PAY = "googlepay";
    }

    /** A reply whose fields sit beside "ret" rather than under "data". */
    static JsonObject flat() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        return o;
    }

    static JsonObject notSignedIn(StubServer s) {
        return s.error(RET_NOT_SIGNED_IN, "not signed in");
    }

    static Integer parse(String v) {
        try {
            return v == null ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate date(String v) {
        try {
            return v == null ? null : LocalDate.parse(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user's code, computed from the uid: the same every time, different for every uid. */
    static String inviteCode(String uid) {
        try {
            return Long.toString(Long.parseLong(uid) * 7 + 13, 36).toUpperCase(Locale.ROOT);
        } catch (NumberFormatException e) {
            return uid.toUpperCase(Locale.ROOT);
        }
    }

    /** 0 for no VIP. A VIP comes only from a paid VIP package, which this server never sees. */
    private static int vipType(Account a) {
        Integer v = a.profile.has("vipStatus") ? parse(a.profile.get("vipStatus").getAsString()) : null;
        return v == null ? 0 : v;
    }

    private static JsonArray packages(Object[][] table, boolean vip) {
        JsonArray list = new JsonArray();
        for (Object[] p : table) {
            JsonObject product = product(p, vip);
            product.remove("cents");
            list.add(product);
        }
        return list;
    }

    private static JsonObject product(Object[] p, boolean vip) {
        int cents = (Integer) p[2];
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) p[0]);
        o.addProperty("name", vip ? p[1] + " days VIP" : p[1] + " cards");
        o.addProperty("amount", String.format(Locale.ROOT, "$%d.%02d", cents / 100, cents % 100));
        o.addProperty("points", (Integer) p[1]);
        o.addProperty("ios_id", (String) p[3]);
        o.addProperty("autoRenew", 0);
        o.addProperty("remark", vip ? "VIP for " + p[1] + " days" : p[1] + " cards");
        // the price in cents, for the order (PaymentOrderResponse.amount); not part of a Product
        o.addProperty("cents", cents);
        return o;
    }

    /** A card or VIP package by id, or null. */
    static JsonObject findPackage(String id) {
        Integer n = parse(id);
        if (n == null) {
            return null;
        }
        for (Object[] p : CARD_PACKAGES) {
            if (n.equals(p[0])) {
                return product(p, false);
            }
        }
        for (Object[] p : VIP_PACKAGES) {
            if (n.equals(p[0])) {
                return product(p, true);
            }
        }
        return null;
    }

    static JsonObject roomData(String uid, int cardCount) {
        JsonObject o = new JsonObject();
        o.addProperty("uId", uid);
        o.addProperty("cardCount", cardCount);
        return o;
    }

    /** One page (?page, from 1) of history, newest first: {data, diamond: balance, more}. */
    private static JsonObject page(StubServer s, List<WalletStore.Entry> all, StubServer.Call c, int balance) {
        Integer p = parse(c.param("page"));
        int page = p == null || p < 1 ? 1 : p;
        JsonArray data = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            data.add(record(all.get(i), false));
        }
        JsonObject o = s.ok(data);
        o.addProperty("diamond", balance);
        o.addProperty("more", all.size() > from + PAGE_SIZE ? 1 : 0);
        return o;
    }

    /** The record whose id ends the route ("diamond/history/7"). */
    private static JsonObject detail(StubServer s, List<WalletStore.Entry> all, String route) {
        String id = route.substring(route.lastIndexOf('/') + 1);
        for (WalletStore.Entry e : all) {
            if (e.hId.equals(id)) {
                return s.ok(record(e, true));
            }
        }
        return s.error(RET_NOT_FOUND, "no such record");
    }

    private static JsonObject record(WalletStore.Entry e, boolean detail) {
        JsonObject o = new JsonObject();
        o.addProperty("hId", e.hId);
        o.addProperty("type", e.type);
        o.addProperty("offset", (e.offset > 0 ? "+" : "") + e.offset);
        o.addProperty("startTime", Long.toString(e.time));
        if (detail) {
            o.addProperty("remarks", e.remarks);
            o.addProperty("balance", Integer.toString(e.balance));
        }
        return o;
    }

    /** Diamonds the user earned (gifts, tips, added time and calls received). */
    static int earned(WalletStore w, Account a) {
        return w.earned(a.uid, D_CALL, D_GIFT_RECEIVED, D_TIP_RECEIVED, D_TIME_RECEIVED);
    }

    private static int[] levelOf(int earned) {
        int[] found = LEVELS[0];
        for (int[] lv : LEVELS) {
            if (earned >= lv[1]) {
                found = lv;
            }
        }
        return found;
    }

    /** A level as PriceConfigs.GameItem; for a user, with what it earned and its own price. */
    private static JsonObject level(int[] lv, Account a, int earned) {
        JsonObject o = new JsonObject();
        o.addProperty("lvNum", Integer.toString(lv[0]));
        o.addProperty("minDiamond", Integer.toString(lv[1]));
        o.addProperty("maxDiamond", Integer.toString(lv[2]));
        o.addProperty("price", Integer.toString(lv[3]));
        o.addProperty("priceUnit", "diamonds/min");
        o.addProperty("newPriceUnit", "diamonds/min");
        o.addProperty("oneGameMin", "1");
        o.addProperty("firstGameMin", "1");
        o.addProperty("firstPrice", Integer.toString(lv[3]));
        o.addProperty("firstPriceUnit", "diamonds/min");
        o.addProperty("minCard", "1");
        o.addProperty("maxCard", Integer.toString(lv[3] / CARD_DIAMONDS));
        o.addProperty("rewardPercent", "100%");
        o.addProperty("leveScoreDesc", "LV." + lv[0] + ": " + lv[1] + " - " + lv[2] + " diamonds earned");
        if (a != null) {
            o.addProperty("diamond", Integer.toString(Math.min(earned, lv[2])));
            if (a.profile.has("price")) {
                o.addProperty("price", a.profile.get("price").getAsString());
            }
            o.addProperty("priceSwicth", a.profile.has("priceSwicth") ? a.profile.get("priceSwicth").getAsString() : "0");
        }
        return o;
    }

    private static boolean taskDone(WalletStore w, Account a, String taskId) {
        LocalDate today = WalletStore.today();
        switch (taskId) {
            case "signin":
                return true;
            case "gift":
                for (WalletStore.Gift g : w.gifts(a.uid, false)) {
                    if (day(g.time).equals(today)) {
                        return true;
                    }
                }
                return false;
            case "judge":
                for (WalletStore.Appraisal ap : w.appraisals(a.uid, false)) {
                    if (day(ap.time).equals(today)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate();
    }
}
