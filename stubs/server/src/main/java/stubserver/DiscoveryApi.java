/*
 * Part of the stand-in backend (see StubServer): the user lists of the main screen (hot, new,
 * nearby, the match list), banners, search by name or id, recommendations and phone contacts
 * matched to users.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DiscoveryApi {
    /** Users per page of the discovery lists. */
    static final int PAGE_SIZE = 20;

    private DiscoveryApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        SocialStore social = store.social;

        // HostRankRequest: GET videogame/viewer/exchange/matchs?type={gender}&page=&fromType={rank}
        // -> HostRankResponse {data: hosts, nothostdata: other users, more}.
        // rank 1: hot (most followers first), 2: new (newest accounts first), 3: nearby.
        s.route("videogame/viewer/exchange/matchs", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String rank = c.query.get("fromType");
            List<Account> users = others(s, c.caller);
            if ("1".equals(rank)) {
                users.sort(Comparator.comparingInt((Account a) -> social.followers(a.uid).size()).reversed()
                        .thenComparing(DiscoveryApi::newestFirst));
            } else if ("2".equals(rank)) {
                users.sort(DiscoveryApi::newestFirst);
            } else if ("3".equals(rank)) {
                users.sort(nearest(c.caller));
            } else {
                return s.error(2, "unknown list");
            }
            return hostsAndUsers(s, c, users);
        });

        // HostPageRequest: GET videogame/viewer/samecity?fromType=3&page=&type={gender}
        // -> HostPageResponse {data: hosts, nothostdata: other users, more}, nearest first.
        s.route("videogame/viewer/samecity", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            List<Account> users = others(s, c.caller);
            users.sort(nearest(c.caller));
            return hostsAndUsers(s, c, users);
        });

        // UserGenderRequest (the match filter): POST videogame/viewer/config {uid, gender}; the
        // choice becomes the caller's profile's configureGender, which the filter shows as chosen
        s.route("videogame/viewer/config", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            c.caller.profile.addProperty("configureGender", Integer.parseInt(c.param("gender")));
            return s.ok(null);
        });

        // GameTypeRequest: GET videogame/viewer/matchs?type={interest}&page= -> GameListResponse
        // {data: AnchorProfile[], more}. interest 1: men, 0: women, 2: everyone. Hosts first.
        // The app asks with page 0 (it never sets one) for the batch after the one it was last
        // served, and after the last batch for the first again; a page from 1 on is that page.
        Map<String, Integer> matchPages = new ConcurrentHashMap<>();
        s.route("videogame/viewer/matchs", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String type = c.query.get("type");
            List<Account> users = new ArrayList<>();
            for (Account a : others(s, c.caller)) {
                boolean male = "1".equals(str(a.profile.get("gender")));
                if ("2".equals(type) || type == null || ("1".equals(type) && male) || ("0".equals(type) && !male)) {
                    users.add(a);
                }
            }
            users.sort(Comparator.comparing((Account a) -> !isHost(social, a)).thenComparing(DiscoveryApi::newestFirst));
            List<JsonObject> rows = new ArrayList<>();
            for (Account a : users) {
                rows.add(ProfileApi.view(s, a, c.caller));
            }
            Integer page = WalletApi.parse(c.query.get("page"));
            if (page == null || page < 1) {
                int last = matchPages.getOrDefault(c.caller.uid, 0);
                page = last * PAGE_SIZE < rows.size() ? last + 1 : 1;
            }
            matchPages.put(c.caller.uid, page);
            JsonObject o = RelationApi.page(s, rows, String.valueOf(page), PAGE_SIZE, "data");
            o.addProperty("more", o.remove("hasMore").getAsBoolean() ? 1 : 0);
            return o;
        });

        // TypeRequest: GET activity/list?type= -> ListResponse {data: BannerInfo[]}
        s.route("activity/list", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            int type;
            try {
                type = Integer.parseInt(c.query.get("type"));
            } catch (NumberFormatException e) {
                return s.error(2, "bad banner type");
            }
            return s.ok(social.banners(type));
        });

        // FemaleHostPopRequest: GET yunying/femalehostpop -> FemaleHostPopResponse (no fields)
        s.route("yunying/femalehostpop", c -> c.caller == null ? s.error(401, "not signed in") : s.ok(null));

        // UserProfileRequest: GET user/search/{id} -> UserProfileResponse {data: AnchorProfile}
        s.route("user/search/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account a = store.byUid(RelationApi.tail(c.route, "user/search/"));
            if (a == null || social.blockedBetween(c.caller.uid, a.uid)) {
                return s.error(404, "no such user");
            }
            return s.ok(ProfileApi.view(s, a, c.caller));
        });

        // UserInfoRequest (logic.api): GET search/users?username= -> UserSearchResponse {data: ChatUser[]}
        // Matches a nickname or account name containing the text, or the id itself.
        s.route("search/users", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            String q = c.query.get("username");
            if (q == null || q.trim().isEmpty()) {
                return s.error(2, "nothing to search");
            }
            String needle = q.trim().toLowerCase(Locale.ROOT);
            JsonArray data = new JsonArray();
            List<Account> users = others(s, c.caller);
            users.sort(DiscoveryApi::newestFirst);
            for (Account a : users) {
                String nick = str(a.profile.get("nickName"));
                if (a.uid.equals(q.trim())
                        || (nick != null && nick.toLowerCase(Locale.ROOT).contains(needle))
                        || (a.username != null && a.username.toLowerCase(Locale.ROOT).contains(needle))) {
                    data.add(ProfileApi.chatUser(a));
                }
            }
            return s.ok(data);
        });

        // PagedListRequest: GET recommend/users[?page=] -> PagedListResponse {data: ChatUser[], more}
        // Users the caller does not follow yet, most followed first.
        s.route("recommend/users", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            List<Account> users = new ArrayList<>();
            for (Account a : others(s, c.caller)) {
                if (!social.follows(c.caller.uid, a.uid)) {
                    users.add(a);
                }
            }
            users.sort(Comparator.comparingInt((Account a) -> social.followers(a.uid).size()).reversed()
                    .thenComparing(DiscoveryApi::newestFirst));
            List<JsonObject> rows = new ArrayList<>();
            for (Account a : users) {
                rows.add(ProfileApi.chatUser(a));
            }
            JsonObject o = RelationApi.page(s, rows, c.query.get("page"), PAGE_SIZE, "data");
            o.addProperty("more", o.remove("hasMore").getAsBoolean() ? "1" : "0");
            return o;
        });

        // ContactsRequest: POST mobile/contacts {contacts: ContactInfo[]} -> ContactsResponse
        // {data: ContactInfo[]}: the uploaded contacts whose number belongs to a user.
        // PlayerListRequest: GET mobile/contacts -> PlayerListResponse {data: ContactInfo[]}: all the
        // caller's uploaded contacts that belong to users.
        s.route("mobile/contacts", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            List<JsonObject> list;
            if ("POST".equals(c.method)) {
                JsonElement given = c.body.get("contacts");
                if (given == null || !given.isJsonArray()) {
                    return s.error(2, "no contacts");
                }
                list = new ArrayList<>();
                for (JsonElement e : given.getAsJsonArray()) {
                    if (e.isJsonObject() && str(e.getAsJsonObject().get("phoneNumber")) != null
                            && !SocialStore.barePhone(str(e.getAsJsonObject().get("phoneNumber"))).isEmpty()) {
                        JsonObject ci = new JsonObject();
                        ci.addProperty("name", str(e.getAsJsonObject().get("name")));
                        ci.addProperty("phoneNumber", str(e.getAsJsonObject().get("phoneNumber")));
                        list.add(ci);
                    }
                }
                social.addContacts(c.caller.uid, list);
            } else {
                list = social.contacts(c.caller.uid);
            }
            JsonArray data = new JsonArray();
            for (JsonObject ci : list) {
                Account a = byContactNumber(store, str(ci.get("phoneNumber")));
                if (a != null && a != c.caller && !social.blockedBetween(c.caller.uid, a.uid)) {
                    JsonObject row = ci.deepCopy();
                    row.addProperty("uid", a.uid);
                    data.add(row);
                }
            }
            return s.ok(data);
        });
    }

    /** Every user but the caller and those blocked either way. */
    static List<Account> others(StubServer s, Account caller) {
        List<Account> l = new ArrayList<>();
        for (Account a : s.store.all()) {
            if (!a.uid.equals(caller.uid) && !s.store.social.blockedBetween(caller.uid, a.uid)) {
                l.add(a);
            }
        }
        return l;
    }

    /** A page of users split as the app's host lists want: hosts under "data", others under "nothostdata". */
    private static JsonObject hostsAndUsers(StubServer s, StubServer.Call c, List<Account> users) {
        List<JsonObject> rows = new ArrayList<>();
        for (Account a : users) {
            rows.add(ProfileApi.view(s, a, c.caller));
        }
        JsonObject o = RelationApi.page(s, rows, c.query.get("page"), PAGE_SIZE, "page");
        JsonArray hosts = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : o.remove("page").getAsJsonArray()) {
            (e.getAsJsonObject().get("auditStatus").getAsInt() == 1 ? hosts : others).add(e);
        }
        o.add("data", hosts);
        o.add("nothostdata", others);
        o.addProperty("more", o.remove("hasMore").getAsBoolean() ? 1 : 0);
        return o;
    }

    static boolean isHost(SocialStore social, Account a) {
        JsonObject app = social.hostApplication(a.uid);
        return app != null && "1".equals(app.get("auth_state").getAsString());
    }

    /** Newer accounts (higher uid) first. */
    private static int newestFirst(Account a, Account b) {
        return Long.compare(Long.parseLong(b.uid), Long.parseLong(a.uid));
    }

    /**
     * Nearest to the caller first: by distance where both positions are known, then users in the
     * caller's city, then the rest, newest first within equals.
     */
    private static Comparator<Account> nearest(Account caller) {
        String city = str(caller.profile.get("location"));
        return Comparator.comparingDouble((Account a) -> {
            if (caller.latitude != null && a.latitude != null) {
                return distanceKm(caller.latitude, caller.longitude, a.latitude, a.longitude);
            }
            return city != null && city.equals(str(a.profile.get("location"))) ? 1e6 : 1e7;
        }).thenComparing(DiscoveryApi::newestFirst);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * The user a phone-book number belongs to: the bare number equals the user's number, or the
     * country code followed by it.
     */
    private static Account byContactNumber(Store store, String number) {
        String bare = SocialStore.barePhone(number);
        if (bare.isEmpty()) {
            return null;
        }
        for (Account a : store.all()) {
            String own = SocialStore.barePhone(a.phoneNumber != null ? a.phoneNumber : str(a.profile.get("phoneNumber")));
            if (own.isEmpty()) {
                continue;
            }
            String cc = SocialStore.barePhone(a.countryCode);
            if (bare.equals(own) || bare.equals(cc + own)) {
                return a;
            }
        }
        return null;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
