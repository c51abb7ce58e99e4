/*
 * Part of the stand-in backend (see StubServer): who follows and blocks whom, reports, host
 * applications, uploaded phone contacts and files, the notices kept for each user and the
 * server's own lists (banners, tag catalogue, report reasons). All in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class SocialStore {

    /** One uploaded file, as the multipart part carried it. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;
        public final String ownerName;

        StoredFile(String contentType, byte[] bytes, String ownerName) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.ownerName = ownerName;
        }
    }

    /** uid to the uids it follows, in the order followed. */
    private final Map<String, LinkedHashSet<String>> following = new ConcurrentHashMap<>();
    /** uid to the uids it blocked, in the order blocked. */
    private final Map<String, LinkedHashSet<String>> blocked = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    /** uid to its host application (ApplyMasterInfo fields). */
    private final Map<String, JsonObject> hostApplications = new ConcurrentHashMap<>();
    /** uid to the phone contacts it uploaded (ContactInfo fields), keyed by the bare number. */
    private final Map<String, LinkedHashMap<String, JsonObject>> contacts = new ConcurrentHashMap<>();
    /** uid to its notices, oldest first. */
    private final Map<String, List<JsonObject>> notices = new ConcurrentHashMap<>();
    /** uid to its settings (showGeo...). */
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** Banner type to its banners (BannerInfo fields); a type no one filled has none. */
    private final Map<Integer, List<JsonObject>> banners = new ConcurrentHashMap<>();
    /** The tag catalogue (Category fields: id, title, tags[{id, title}]). */
    public final JsonArray tagCategories = new JsonArray();
    /** The reasons a report may give (ReportReason fields: id, reason). */
    public final JsonArray reportReasons = new JsonArray();
    /** Told of each new notice (e.g. by whoever delivers notices over the chat socket); may be null. */
    public volatile Consumer<JsonObject> onNotice;

    SocialStore() {
        addReason(1, "Spam or advertising");
        addReason(2, "Nudity or sexual content");
        addReason(3, "Harassment or abuse");
        addReason(4, "Fraud or scam");
        addReason(5, "Under age");
        addReason(6, "Other");
        addCategory("1", "Personality", "Cheerful", "Gentle", "Funny", "Shy");
        addCategory("2", "Interests", "Music", "Travel", "Sports", "Games", "Cooking");
    }

    private void addReason(int id, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("reason", text);
        reportReasons.add(r);
    }

    /** Adds a catalogue category; its tags get ids "categoryId-n". */
    public synchronized void addCategory(String id, String title, String... tagTitles) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", title);
        JsonArray tags = new JsonArray();
        for (int i = 0; i < tagTitles.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", id + "-" + (i + 1));
            t.addProperty("title", tagTitles[i]);
            tags.add(t);
        }
        c.add("tags", tags);
        tagCategories.add(c);
    }

    // --- following ---

    public synchronized boolean follow(String uid, String target) {
        return following.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(target);
    }

    public synchronized boolean unfollow(String uid, String target) {
        Set<String> s = following.get(uid);
        return s != null && s.remove(target);
    }

    public synchronized boolean follows(String uid, String target) {
        Set<String> s = following.get(uid);
        return s != null && s.contains(target);
    }

    /** The uids this user follows, latest first. */
    public synchronized List<String> followees(String uid) {
        List<String> l = new ArrayList<>(following.getOrDefault(uid, new LinkedHashSet<>()));
        Collections.reverse(l);
        return l;
    }

    /** The uids following this user. */
    public synchronized List<String> followers(String uid) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> e : following.entrySet()) {
            if (e.getValue().contains(uid)) {
                l.add(e.getKey());
            }
        }
        return l;
    }

    // --- blocking ---

    public synchronized boolean block(String uid, String target) {
        return blocked.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(target);
    }

    public synchronized boolean unblock(String uid, String target) {
        Set<String> s = blocked.get(uid);
        return s != null && s.remove(target);
    }

    public synchronized boolean blocks(String uid, String target) {
        Set<String> s = blocked.get(uid);
        return s != null && s.contains(target);
    }

    /** True when either of the two blocked the other. */
    public boolean blockedBetween(String a, String b) {
        return blocks(a, b) || blocks(b, a);
    }

    public synchronized List<String> blockList(String uid) {
        return new ArrayList<>(blocked.getOrDefault(uid, new LinkedHashSet<>()));
    }

    // --- reports and host applications ---

    public void addReport(JsonObject report) {
        reports.add(report);
    }

    public List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public JsonObject hostApplication(String uid) {
        return hostApplications.get(uid);
    }

    public void putHostApplication(String uid, JsonObject application) {
        hostApplications.put(uid, application);
    }

    // --- contacts ---

    /** Keeps the contacts, one per bare number (a later upload of a number replaces the name). */
    public synchronized void addContacts(String uid, List<JsonObject> list) {
        LinkedHashMap<String, JsonObject> m = contacts.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        for (JsonObject c : list) {
            m.put(barePhone(c.get("phoneNumber").getAsString()), c);
        }
    }

    public synchronized List<JsonObject> contacts(String uid) {
        LinkedHashMap<String, JsonObject> m = contacts.get(uid);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    /** The number without "+", "-" and blanks, as the app itself compares numbers. */
    public static String barePhone(String number) {
        return number == null ? "" : number.replaceAll("[+\\-\\s]", "");
    }

    // --- notices ---

    /** Records a notice for a user: type (follow, like, gift, reward, system), who caused it, text. */
    public JsonObject addNotice(String toUid, String type, Account from, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("id", UUID.randomUUID().toString());
        n.addProperty("type", type);
        n.addProperty("toUid", toUid);
        if (from != null) {
            n.addProperty("fromUid", from.uid);
            copy(from.profile, n, "nickName");
            copy(from.profile, n, "headImg");
        }
        if (text != null) {
            n.addProperty("text", text);
        }
        n.addProperty("time", System.currentTimeMillis());
        notices.computeIfAbsent(toUid, k -> Collections.synchronizedList(new ArrayList<>())).add(n);
        Consumer<JsonObject> sink = onNotice;
        if (sink != null) {
            sink.accept(n);
        }
        return n;
    }

    /** The user's notices, oldest first; of one type when type is not null. */
    public List<JsonObject> notices(String uid, String type) {
        List<JsonObject> all = notices.get(uid);
        List<JsonObject> l = new ArrayList<>();
        if (all != null) {
            synchronized (all) {
                for (JsonObject n : all) {
                    if (type == null || type.equals(n.get("type").getAsString())) {
                        l.add(n);
                    }
                }
            }
        }
        return l;
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) {
            to.add(key, from.get(key));
        }
    }

    // --- settings ---

    public JsonObject settings(String uid) {
        return settings.computeIfAbsent(uid, k -> new JsonObject());
    }

    // --- files ---

    public String putFile(String contentType, byte[] bytes, String name) {
        String id = UUID.randomUUID().toString().replace("-", "");
        String ext = "";
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0 && name.length() - dot <= 6) {
            ext = name.substring(dot);
        }
        files.put(id + ext, new StoredFile(contentType, bytes, name));
        return id + ext;
    }

    public StoredFile file(String id) {
        return files.get(id);
    }

    // --- banners ---

    public List<JsonObject> banners(int type) {
        List<JsonObject> l = banners.get(type);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** Puts up a banner of a type: its image and, when not null, the page it opens (jumpui). */
    public synchronized JsonObject addBanner(int type, String imageUrl, JsonObject jumpui) {
        JsonObject b = new JsonObject();
        List<JsonObject> l = banners.computeIfAbsent(type, k -> Collections.synchronizedList(new ArrayList<>()));
        b.addProperty("bannerId", type + "-" + (l.size() + 1));
        b.addProperty("imageUrl", imageUrl);
        if (jumpui != null) {
            b.add("jumpui", jumpui);
        }
        l.add(b);
        return b;
    }
}
