/*
 * Part of the stand-in backend (see StubServer, PushApi): each signed-in app's push registration
 * (the token and channel it reported with its heartbeat), when it last beat, the push messages
 * the server sent and which of them the app reported back. All in memory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PushStore {

    /** Hands a push message to the push service's stand-in, which delivers it to the app holding the token. */
    public interface Sink {
        void deliver(String pushType, String token, Map<String, String> data);
    }

    /** What an app reported with its heartbeat (PushRegisterRequest). */
    public static final class Registration {
        public final String uid;
        public volatile String pushId;
        public volatile String pushType;
        public volatile String deviceId;
        public volatile String latitude;
        public volatile String longitude;
        public volatile String location;
        public volatile long lastBeat;
        public volatile int beats;

        Registration(String uid) {
            this.uid = uid;
        }
    }

    /** One push message the server sent. */
    public static final class Push {
        public final String gid;
        public final String uid;
        public final String token;
        public final Map<String, String> data;
        public final long time;
        public volatile boolean delivered;
        /** The push type the app reported for it (push/callback), null until it does. */
        public volatile String reported;

        Push(String gid, String uid, String token, Map<String, String> data, long time) {
            this.gid = gid;
            this.uid = uid;
            this.token = token;
            this.data = data;
            this.time = time;
        }
    }

    /** Seconds between an app's heartbeats, as the heartbeat answer tells the app (interval). */
    public volatile long heartbeatSeconds = 300;
    private volatile Sink sink;
    private final AtomicLong nextGid = new AtomicLong(1);
    private final Map<String, Registration> registrations = new ConcurrentHashMap<>();
    private final Map<String, Push> sent = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Where pushes go; null keeps them undelivered (they are still recorded). */
    public void setSink(Sink sink) {
        this.sink = sink;
    }

    public Registration registration(String uid) {
        return uid == null ? null : registrations.get(uid);
    }

    /** Records a heartbeat of this user's app with what it reported (null values leave the old ones). */
    public Registration beat(String uid, String pushId, String pushType, String deviceId) {
        Registration r = registrations.computeIfAbsent(uid, Registration::new);
        synchronized (r) {
            if (pushId != null && !pushId.isEmpty()) {
                r.pushId = pushId;
            }
            if (pushType != null && !pushType.isEmpty()) {
                r.pushType = pushType;
            }
            if (deviceId != null && !deviceId.isEmpty()) {
                r.deviceId = deviceId;
            }
            r.lastBeat = System.currentTimeMillis();
            r.beats++;
        }
        return r;
    }

    /**
     * Sends a push to the user's app: the data carries "gid" and the given entries. Null when the
     * user's app reported no push token; else the push, delivered if a sink is set.
     */
    public Push send(String uid, Map<String, String> entries) {
        Registration r = registration(uid);
        if (r == null || r.pushId == null) {
            return null;
        }
        Map<String, String> data = new LinkedHashMap<>(entries);
        String gid = "p" + nextGid.getAndIncrement();
        data.put("gid", gid);
        Push p = new Push(gid, uid, r.pushId, Collections.unmodifiableMap(data), System.currentTimeMillis());
        sent.put(gid, p);
        Sink to = sink;
        if (to != null) {
            to.deliver(r.pushType, r.pushId, p.data);
            p.delivered = true;
        }
        return p;
    }

    public Push push(String gid) {
        return gid == null ? null : sent.get(gid);
    }

    /** The pushes sent to this user (every user when null), oldest first. */
    public List<Push> sent(String uid) {
        List<Push> l = new ArrayList<>();
        synchronized (sent) {
            for (Push p : sent.values()) {
                if (uid == null || uid.equals(p.uid)) {
                    l.add(p);
                }
            }
        }
        return l;
    }
}
