/*
 * Part of the stand-in backend (see StubServer): the accounts, tokens and verification codes it
 * holds in memory.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> pincodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Follows, blocks, reports, host applications, contacts, notices, files and banners. */
    public final SocialStore social = new SocialStore();
    /** Cards, money history, orders, withdrawals, tasks, invites, gifts, appraisals and games. */
    public final WalletStore wallet = new WalletStore();
    /** Album items, likes, comments and purchase orders (VideoApi). */
    public final VideoStore videos = new VideoStore();
    /** Web pages, users' languages, uploaded logs and the latest release (SettingsApi). */
    public final SettingsStore settings = new SettingsStore(social);
    /** Push registrations, heartbeats and pushes sent (PushApi). */
    public final PushStore push = new PushStore();
    /** Share links and share reports (ShareApi). */
    public final ShareStore shares = new ShareStore();

    public synchronized Account create() {
        Account a = new Account(Long.toString(nextUid.getAndIncrement()));
        accounts.put(a.uid, a);
        return a;
    }

    public Account byUid(String uid) {
        return uid == null ? null : accounts.get(uid);
    }

    public List<Account> all() {
        return new ArrayList<>(accounts.values());
    }

    public Account byPhone(String countryCode, String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phoneNumber)
                    && (countryCode == null || countryCode.equals(a.countryCode))) {
                return a;
            }
        }
        return null;
    }

    public Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    public Account byUsername(String name) {
        for (Account a : accounts.values()) {
            if (name != null && name.equals(a.username)) {
                return a;
            }
        }
        return null;
    }

    public Account byAuthId(String authId) {
        for (Account a : accounts.values()) {
            if (authId != null && authId.equals(a.authId)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose current access token this is; null for a wrong or missing token. */
    public Account byToken(String uid, String token) {
        Account a = byUid(uid);
        return a != null && token != null && token.equals(a.accessToken) ? a : null;
    }

    /**
     * Gives the account fresh tokens, as a sign-in does; a session still open (no sign-out yet) keeps
     * its tokens, so the app's requests already under way with them (sign-up, then sign-in) still pass.
     */
    public void issueTokens(Account a) {
        if (a.accessToken != null) {
            return;
        }
        a.accessToken = UUID.randomUUID().toString().replace("-", "");
        a.refreshToken = UUID.randomUUID().toString().replace("-", "");
    }

    /** A new id for a device the server has not seen before (sync). */
    public String newDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new code for this address, replacing any older one: six digits by SMS to a phone number, four to an e-mail address. */
    public String newPincode(String address) {
        String code = address.contains("@") ? String.format("%04d", random.nextInt(10000)) : String.format("%06d", random.nextInt(1000000));
        pincodes.put(address, code);
        StubServer.log("code for " + address + ": " + code);
        return code;
    }

    /** The code last sent to this address, as the user would read it from the message. */
    public String pincode(String address) {
        return pincodes.get(address);
    }

    /** True once for the code last sent to this address; a used code is gone. */
    public boolean usePincode(String address, String code) {
        return code != null && pincodes.remove(address, code);
    }

    /** The user's diamond balance, kept in the profile as "diamond" (AnchorProfile.diamond); 0 when unset. */
    public synchronized int diamonds(Account a) {
        com.google.gson.JsonElement e = a.profile.get("diamond");
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** Adds delta (negative to take diamonds) to the user's balance and returns the new balance. */
    public synchronized int addDiamonds(Account a, int delta) {
        int balance = diamonds(a) + delta;
        a.profile.addProperty("diamond", balance);
        return balance;
    }
}
