/*
 * Part of the stand-in backend (see StubServer, SettingsApi): the web pages the server shows
 * under /h5/ (per language), the languages each user's app last sent, the log files apps
 * uploaded and the latest release of the app (its version, the oldest version still allowed,
 * the change log and the package file). All in memory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsStore {

    /** One web page: its title and paragraphs. */
    public static final class Page {
        public final String title;
        public final List<String> paragraphs;

        Page(String title, List<String> paragraphs) {
            this.title = title;
            this.paragraphs = paragraphs;
        }
    }

    /** One uploaded log file, under the save key its upload policy named. */
    public static final class LogFile {
        public final String bucket;
        public final String saveKey;
        public final String fileName;
        public final byte[] bytes;
        public final long time;

        LogFile(String bucket, String saveKey, String fileName, byte[] bytes, long time) {
            this.bucket = bucket;
            this.saveKey = saveKey;
            this.fileName = fileName;
            this.bytes = bytes;
            this.time = time;
        }
    }

    /** The latest release: the package is an uploaded file (SocialStore files) served at /files/fileId. */
    public static final class Release {
        public final String version;
        public final String minVersion;
        public final Map<String, String> changeLog;
        public final String fileId;

        Release(String version, String minVersion, Map<String, String> changeLog, String fileId) {
            this.version = version;
            this.minVersion = minVersion;
            this.changeLog = changeLog;
            this.fileId = fileId;
        }
    }

    /** The language the site falls back to when a page has no text in the one asked for. */
    public static final String DEFAULT_LANGUAGE = "en";

    private final SocialStore files;
    /** Page name (as in /h5/name.html) to language to page. */
    private final Map<String, Map<String, Page>> pages = new ConcurrentHashMap<>();
    /** uid to {app language, system language}, as the app's headers last said. */
    private final Map<String, String[]> languages = new ConcurrentHashMap<>();
    private final List<LogFile> logs = Collections.synchronizedList(new ArrayList<>());
    private volatile Release release;

    SettingsStore(SocialStore files) {
        this.files = files;
        putPage("agreement", DEFAULT_LANGUAGE, "User Agreement",
                "By using the app you agree to treat other users with respect.",
                "Do not upload content you have no right to share.",
                "Accounts that break these terms may be closed.");
        putPage("privacy", DEFAULT_LANGUAGE, "Privacy Policy",
                "We keep your profile, the videos you upload and your messages to run the service.",
                "Your location is shown to others only when you switch it on.",
                "You can delete your videos at any time.");
        putPage("register_rule", DEFAULT_LANGUAGE, "Sign-up Rules",
                "You must be 18 or older to sign up.");
        putPage("apply_rule", DEFAULT_LANGUAGE, "Host Rules",
                "Hosts upload an introduction video, which is reviewed before they can take calls.");
        putPage("apply_help", DEFAULT_LANGUAGE, "Becoming a Host",
                "Fill in the application form and record a short introduction video.");
        putPage("withdraw_help", DEFAULT_LANGUAGE, "Withdrawals",
                "Diamonds earned from calls and gifts can be withdrawn once they reach the minimum.");
        putPage("call_menu", DEFAULT_LANGUAGE, "Calls",
                "Calls are charged per started minute at the host's price.");
        putPage("menu", DEFAULT_LANGUAGE, "Help", "Questions? Contact us from the settings screen.");
        putPage("find_menu", DEFAULT_LANGUAGE, "Discover", "Browse hosts near you or all over the world.");
        putPage("host_default", DEFAULT_LANGUAGE, "Host", "Tap a host to see the profile and call.");
        putPage("host_alt", DEFAULT_LANGUAGE, "Host", "This host has no videos yet.");
        putPage("share", DEFAULT_LANGUAGE, "Join me",
                "Install the app and find me there to chat face to face.");
    }

    /** Puts up (or replaces) a page in one language. */
    public void putPage(String name, String language, String title, String... paragraphs) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, paragraphs);
        pages.computeIfAbsent(name, k -> new ConcurrentHashMap<>())
                .put(language, new Page(title, Collections.unmodifiableList(list)));
    }

    /** The page in the language asked for, else in the default language; null when there is no such page. */
    public Page page(String name, String language) {
        Map<String, Page> byLanguage = pages.get(name);
        if (byLanguage == null) {
            return null;
        }
        Page p = language == null ? null : byLanguage.get(language);
        return p != null ? p : byLanguage.get(DEFAULT_LANGUAGE);
    }

    /** Notes the languages a user's app sent; null values leave the old ones. */
    public void heard(String uid, String language, String osLanguage) {
        if (language == null && osLanguage == null) {
            return;
        }
        languages.compute(uid, (k, old) -> new String[]{
                language != null ? language : old == null ? null : old[0],
                osLanguage != null ? osLanguage : old == null ? null : old[1]});
    }

    /** The user's app language as its requests last said; null before any. */
    public String language(String uid) {
        String[] l = uid == null ? null : languages.get(uid);
        return l == null ? null : l[0];
    }

    /** The user's system language as its requests last said, else its app language; null before any. */
    public String osLanguage(String uid) {
        String[] l = uid == null ? null : languages.get(uid);
        return l == null ? null : l[1] != null ? l[1] : l[0];
    }

    public void addLog(String bucket, String saveKey, String fileName, byte[] bytes) {
        logs.add(new LogFile(bucket, saveKey, fileName, bytes, System.currentTimeMillis()));
    }

    public List<LogFile> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /**
     * Publishes a release: apps older than version are told of it, apps older than minVersion
     * (null: none) must update. changeLog maps a language ("en", "zh") to the text.
     */
    public Release publish(String version, String minVersion, Map<String, String> changeLog,
                           String fileName, byte[] apk) {
        String id = files.putFile("application/vnd.android.package-archive", apk, fileName);
        Release r = new Release(version, minVersion,
                Collections.unmodifiableMap(new LinkedHashMap<>(changeLog)), id);
        release = r;
        return r;
    }

    /** The latest release; null before one is published. */
    public Release release() {
        return release;
    }
}
