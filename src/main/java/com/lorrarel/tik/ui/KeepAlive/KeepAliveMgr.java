package com.lorrarel.tik.ui.KeepAlive;

import android.content.Context;
import android.os.PowerManager;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;

/**
 * Keeps the CPU awake while the app is in the background, so calls and chat messages still
 * arrive. setup() arms it once the user is in the app; while armed, startKeepAlive (app sent to
 * the background) holds a partial wake lock and stopKeepAlive (app back in front) lets it go.
 * teardown() on logout lets it go and disarms it.
 */
public class KeepAliveMgr {

    private static volatile KeepAliveMgr instance;

    private boolean armed = false;
    private PowerManager.WakeLock wakeLock;

    private KeepAliveMgr() {
    }

    public static KeepAliveMgr getInstance() {
        if (instance == null) {
            synchronized (KeepAliveMgr.class) {
                if (instance == null) {
                    instance = new KeepAliveMgr();
                }
            }
        }
        return instance;
    }

    public synchronized void setup() {
        this.armed = true;
    }

    /**
     * force holds the lock even before setup().
     */
    public synchronized void startKeepAlive(boolean force) {
        if (!this.armed && !force) {
            return;
        }
        if (this.wakeLock == null) {
            Context context = TIKChatApp.getAppContext();
            if (context == null) {
                return;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) {
                return;
            }
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tik:keepalive");
            this.wakeLock.setReferenceCounted(false);
        }
        if (!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
            ULog.logSimple("KeepAliveMgr wake lock held");
        }
    }

    public synchronized void stopKeepAlive() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            ULog.logSimple("KeepAliveMgr wake lock released");
        }
    }

    public synchronized void teardown() {
        stopKeepAlive();
        this.armed = false;
    }
}
