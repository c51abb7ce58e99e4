/*
 * Part of the stand-in backend (see StubServer, ShareApi): the share links the server handed out
 * (by key) and the share reports apps sent back. All in memory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ShareStore {

    /** A share link handed out: who asked, whose page it shows and for what kind of share. */
    public static final class Link {
        public final String key;
        public final String uid;
        public final String principalUid;
        public final String type;

        Link(String key, String uid, String principalUid, String type) {
            this.key = key;
            this.uid = uid;
            this.principalUid = principalUid;
            this.type = type;
        }
    }

    /** A share an app reported: the link or key shared, the platform code and the result ("1" done). */
    public static final class Report {
        public final String uid;
        public final String shared;
        public final String type;
        public final String result;
        public final String resourceId;
        public final long time;

        Report(String uid, String shared, String type, String result, String resourceId, long time) {
            this.uid = uid;
            this.shared = shared;
            this.type = type;
            this.result = result;
            this.resourceId = resourceId;
            this.time = time;
        }
    }

    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    public Link newLink(String uid, String principalUid, String type) {
        Link l = new Link(UUID.randomUUID().toString().replace("-", ""), uid, principalUid, type);
        links.put(l.key, l);
        return l;
    }

    public Link link(String key) {
        return key == null ? null : links.get(key);
    }

    public Report report(String uid, String shared, String type, String result, String resourceId) {
        Report r = new Report(uid, shared, type, result, resourceId, System.currentTimeMillis());
        reports.add(r);
        return r;
    }

    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
