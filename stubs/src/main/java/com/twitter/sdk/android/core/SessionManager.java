// Stand-in for Twitter Kit (com.twitter.sdk.android.core), a sign-in service that cannot be reached here.
package com.twitter.sdk.android.core;

/** Holds the active (signed-in) session. */
public class SessionManager<T> {
    private T activeSession;

    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(T session) {
        activeSession = session;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
