/*
 * Decides when the app may offer a virtual call and starts the steps that show one. checkAndStart
 * must be called more than once: the first eligible call only stamps timerStartMillis, and a later
 * call made after the count-based delay sends message 3202 to the async thread, which asks
 * LogicVGUserInfoMgr for a call. setCallback instead sends a VirtualCallRequest directly. Its
 * reply (request 190) resets the timer state and records one more show when LogicVideoGameMgr
 * actually shows the call.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Message;
import android.util.Log;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.request.VirtualCallRequest;
import com.lorrarel.tik.logic.request.VirtualCallResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.RechargeStatus;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.StringUtils;

/**
 * Singleton that decides when to offer a virtual call. showCount, startTime (the first show) and
 * lastShowTime are persisted through AppPrefs. currentTime is set when state is loaded and on each
 * limit check.
 */
public class VirtualCallMgr extends AsyncMessageHandler {
    /**
     * A day in milliseconds; 86400000 fits in an int.
     */
    private static int DAY = 86400000;
    private static volatile VirtualCallMgr instance;
    private long lastShowTime = 0;
    private long currentTime = 0;
    private RechargeStatus callback;
    /**
     * getDelay uses SHORT_DELAY for the 1st show, LONG_DELAY for the 3rd and MEDIUM_DELAY for
     * every other show.
     */
    private static int MEDIUM_DELAY = 30000;
    private static int LONG_DELAY = 40000;
    private static int HALF_HOUR = 1800000;
    private int showCount;
    private static int SHORT_DELAY = 10000;
    private long startTime = 0;
    /**
     * True once message 3202 has been sent, so tryStartCall does nothing until reset clears it.
     */
    private boolean timerStarted = false;
    /**
     * Zero means no wait has started. isTimerExpired stamps it on first use.
     */
    private long timerStartMillis = 0;

    // Limits: at most 7 calls overall, 3 within the first half hour, 5 within a day
    private boolean canShowVirtualCall() {
        this.currentTime = System.currentTimeMillis();
        if (this.showCount >= 7) {
            Log.d("VirtalCall", "showcall times >= " + this.showCount);
            return false;
        } else if (this.showCount >= 3 && (this.startTime == this.currentTime || Math.abs(this.currentTime - this.startTime) <= ((long) HALF_HOUR))) {
            Log.d("VirtalCall", "30min showcall times >= " + this.showCount);
            return false;
        } else if (Math.abs(System.currentTimeMillis() - this.startTime) > ((long) DAY)) {
            if (this.showCount < 5) {
                this.showCount = 5;
            }
            Log.d("VirtalCall", "canShowVirtalCall times=" + this.showCount);
            return true;
        } else if (this.showCount >= 5) {
            Log.d("VirtalCall", "24h showcall times>=" + this.showCount);
            return false;
        } else {
            Log.d("VirtalCall", "canShowVirtalCall times=" + this.showCount);
            return true;
        }
    }

    private boolean isTimerExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first call only starts the wait and reports not expired, so a show needs at least
        // two checks.
        if (this.timerStartMillis == 0) {
            this.timerStartMillis = currentTimeMillis;
            return false;
        }
        // The wait depends on the upcoming show number. For example, showCount 0 means show 1 with
        // a 10000 ms wait, and showCount 2 means show 3 with a 40000 ms wait.
        long delay = getDelay(this.showCount + 1);
        return Math.abs(currentTimeMillis - this.timerStartMillis) > delay;
    }

    private void loadState() {
        this.startTime = AppPrefs.getViretalCallFirstTimestamp();
        this.lastShowTime = AppPrefs.getViretalCallTimestamp();
        this.showCount = AppPrefs.getViretalCallTime();
        this.currentTime = System.currentTimeMillis();
        // A saved first timestamp of zero is replaced by the current time, and a last show time of
        // zero is replaced by startTime.
        if (this.startTime == 0) {
            this.startTime = this.currentTime;
        }
        if (this.lastShowTime == 0) {
            this.lastShowTime = this.startTime;
        }
    }

    public static VirtualCallMgr getInstance() {
        // Double-checked locking on a volatile field, so loadState runs in one constructor call
        // only.
        if (instance == null) {
            synchronized (VirtualCallMgr.class) {
                if (instance == null) {
                    instance = new VirtualCallMgr();
                }
            }
        }
        return instance;
    }

    private VirtualCallMgr() {
        loadState();
    }

    private void startTimer() {
        // Once the wait has passed, the message is sent at once, and timerStarted then blocks
        // tryStartCall until reset.
        if (isTimerExpired()) {
            Message obtainMessage = getAsyncHandle().obtainMessage(3202);
            Log.d("VirtalCall", "startVirtalCallTimer times=" + (this.showCount + 1));
            sendToAsynThread(obtainMessage);
            this.timerStarted = true;
        }
    }

    private void requestVirtualCall() {
        if (canShowVirtualCall()) {
            VirtualCallRequest virtualCallRequest = new VirtualCallRequest();
            HttpRequestManager.getInstance().request(virtualCallRequest, this);
        }
    }

    private void tryStartCall() {
        if (this.timerStarted) {
            Log.d("VirtalCall", "isStart");
        } else if (LogicVideoGameMgr.getInstance().isInCall()) {
            Log.d("VirtalCall", "isPlaying");
        } else {
            // Any pending 3202 message is removed before the limits are checked again.
            cancelTimer();
            if (canShowVirtualCall()) {
                startTimer();
            }
        }
    }

    private void cancelTimer() {
        getAsyncHandle().removeMessages(3202);
    }

    @Override
    protected void onResponse(int requestId, int resultCode, Object request, Object response) {
        // Only replies to request 190 are handled, and the timer state is reset whatever the
        // result.
        if (requestId == 190) {
            reset();
            if (resultCode == 0 && response != null) {
                VirtualCallResponse virtualCallResponse = (VirtualCallResponse) response;
                // A show is counted only when LogicVideoGameMgr reports that it showed the call.
                if (virtualCallResponse.getData() != null && LogicVideoGameMgr.getInstance().showIncomingCall(virtualCallResponse.getData())) {
                    recordShow(true);
                }
            }
        }
    }

    public boolean isCallAllowed() {
        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        // Allowed only for a known user who is not identity verified, has neither a recharge card
        // nor recharge VIP, and holds at most one card.
        return currentUser != null && !currentUser.isIdentityVerified() && !currentUser.isRechargeCard() && !currentUser.isRechargeVip() && currentUser.getCardCount() <= 1;
    }

    public void checkAndStart() {
        if (isCallAllowed()) {
            tryStartCall();
        }
    }

    public void scheduleFidRequest(String fid) {
        // Skipped when StringUtils.isNull reports the fid as null. Otherwise a FidRequest is sent
        // after 1000 ms, with this object receiving the reply.
        if (!StringUtils.isNull(fid)) {
            CallbackScheduler.runDelayed(1000L, new FidRequestCallback(this, fid));
        }
    }

    @Override
    public void onAsynThread(Message message) {
        // Other codes go to the base class. 3202 is the timer message sent by startTimer.
        if (message.what != 3202) {
            super.onAsynThread(message);
            return;
        }
        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        // The card count is checked again when the message arrives. If there is no current user or
        // the user holds more than one card, the timer state is reset instead.
        if (currentUser != null && currentUser.getCardCount() <= 1) {
            LogicVGUserInfoMgr.getInstance().requestVirtualCall(true);
        } else {
            reset();
        }
    }

    public void reset() {
        this.timerStarted = false;
        this.timerStartMillis = 0;
        cancelTimer();
    }

    public void recordShow(boolean increaseCount) {
        this.lastShowTime = System.currentTimeMillis();
        // The first show stamps startTime and saves it, so the half-hour and one-day windows count
        // from that moment.
        if (this.showCount == 0) {
            this.startTime = this.lastShowTime;
            AppPrefs.setViretalCallFirstTimestamp(this.startTime);
        }
        AppPrefs.setViretalCallTimestamp(this.lastShowTime);
        // With false, only the timestamp is refreshed, but the count is saved either way,
        // including any value raised by canShowVirtualCall.
        if (increaseCount) {
            this.showCount++;
        }
        AppPrefs.setViretalCallTime(this.showCount);
    }

    private long getDelay(int showCount) {
        if (showCount == 1) {
            return (long) SHORT_DELAY;
        }
        if (showCount == 3) {
            return (long) LONG_DELAY;
        }
        return (long) MEDIUM_DELAY;
    }

    public void setCallback(RechargeStatus callback) {
        // A null callback is ignored. Otherwise, if the user is eligible and within the show
        // limits, a VirtualCallRequest is sent at once without waiting for the timer.
        if (callback != null) {
            this.callback = callback;
            if (isCallAllowed()) {
                requestVirtualCall();
            }
        }
    }
}
