/*
 * Keeps one shared instance that formats usage events and writes them to ULog. Each event method
 * funnels into record, which builds an ordered map of the event name, the optional label, the
 * current user id and invite source, then the caller's parameters, and logs it. Page timing pairs
 * onPageStart with onPageEnd through a map from page name to start time, guarded by a lock on that
 * map.
 */
package com.lorrarel.tik.logic.analytics;

import android.content.Context;
import android.os.SystemClock;

import com.lorrarel.tik.log.ULog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the app's usage events: named events with parameters, labelled events, page views
 * with their duration, and games played. The signed-in user id and the invite source are added
 * to every event. Events are written to ULog.
 */
public class AnalyticsMgr {
    private static final AnalyticsMgr instance = new AnalyticsMgr();
    /**
     * Start times from elapsedRealtime, keyed by page name; a page started twice keeps only the
     * later time.
     */
    private final Map<String, Long> pageStarts = new HashMap<>();
    private Context appContext;
    private String userId;
    private String inviteSource;

    private AnalyticsMgr() {
    }

    public static AnalyticsMgr getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            // Only the application context is kept; a null context leaves the earlier value in
            // place.
            this.appContext = context.getApplicationContext();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setInviteSource(String inviteSource) {
        this.inviteSource = inviteSource;
    }

    public void logEvent(Context context, String name) {
        record(name, null, null);
    }

    public void logEvent(Context context, String name, Map<String, String> params) {
        record(name, null, params);
    }

    public void logEventWithLabel(Context context, String name, String label, Map<String, String> params) {
        record(name, label, params);
    }

    public void trackEvent(Context context, String name, Map<String, String> params) {
        record(name, null, params);
    }

    public void onEvent(Context context, String name) {
        record(name, null, null);
    }

    public void onPageStart(Context context, String page) {
        if (page != null) {
            synchronized (pageStarts) {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so a change of the device time cannot make the duration negative.
                pageStarts.put(page, SystemClock.elapsedRealtime());
            }
        }
    }

    /**
     * Records a page view with the milliseconds since its onPageStart; a page never started is
     * recorded without a duration.
     */
    public void onPageEnd(Context context, String page) {
        if (page == null) {
            return;
        }
        Long start;
        synchronized (pageStarts) {
            // remove, not get, so a second onPageEnd without a new start logs the page with no
            // duration.
            start = pageStarts.remove(page);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (start != null) {
            // Example: started at 10000 ms and ended at 13500 ms gives duration "3500".
            params.put("duration", "" + (SystemClock.elapsedRealtime() - start));
        }
        record("page_view", null, params);
    }

    public void recordGame(String gameId) {
        Map<String, String> params = new HashMap<>();
        // A null gameId is kept as it is and shows as gameId=null in the log.
        params.put("gameId", gameId);
        record("game", null, params);
    }

    private void record(String name, String label, Map<String, String> params) {
        // Events without a name are dropped without logging.
        if (name == null) {
            return;
        }
        Map<String, String> event = new LinkedHashMap<>();
        event.put("event", name);
        if (label != null) {
            event.put("label", label);
        }
        if (userId != null) {
            event.put("userId", userId);
        }
        if (inviteSource != null) {
            event.put("inviteSource", inviteSource);
        }
        if (params != null) {
            // Added last, so a parameter named event, label, userId or inviteSource replaces the
            // value set above, keeping that key's position.
            event.putAll(params);
        }
        // The map prints in insertion order, e.g. "analytics {event=game, userId=42, gameId=7}".
        ULog.logSimple("analytics " + event);
    }
}
