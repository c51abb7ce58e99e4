/*
 * Application object that sets up SDKs and helper singletons in onCreate and publishes itself as a
 * static instance. It holds the account, device and session values in fields, and their setters
 * also persist them through AppPrefs or DeviceInfo. getCurrentUserId, getDeviceImei, getSessionId
 * and getSavedDeviceId refill an empty field from that storage, so the values outlive the process.
 * An ActivityLifecycleListener registered in onCreate keeps activityCount and the pending-call
 * flag current, and hasActivities and consumePendingCall read them. The static running and visible
 * states change only through setRunningState and setVisibleState.
 */
package com.lorrarel.tik.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorrarel.tik.chatdb.ChatDbMigrator;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.DebugLogManager;
import com.lorrarel.tik.logic.DynamicLinkManager;
import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.service.BackgroundService;
import com.lorrarel.tik.util.AppInitUtils;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.StringUtils;

public class TIKChatApp extends MultiDexApplication {

    /**
     * Volatile, so a value written on one thread is seen by isVisible on any other. runningState
     * below works the same way.
     */
    private static volatile int  visibleState = 0;
    private static volatile int  runningState = 0;
    /**
     * Only setCallFlag writes this; isCallActive and isCallAvailable each read it under an extra
     * condition.
     */
    private boolean              callFlag     = false;
    private int                  channelId    = -1;
    private String               currentUserId = "0";
    private String               deviceId;
    private String               deviceImei;
    private static TIKChatApp    instance;
    private String               loginToken;
    /**
     * Package-private so the lifecycle listener can change it directly. It is touched only from
     * lifecycle callbacks, which run on the main thread.
     */
    int                          activityCount       = 0;
    /**
     * Raised by the listener when VideoGameActivity pauses and cleared by consumePendingCall.
     */
    private boolean              pendingCallFlag     = false;
    /**
     * -1 means not yet loaded from AppPrefs. isRomChecked loads it once, and markRomChecked sets
     * it to 1.
     */
    private int                  romType             = -1;
    private String               refreshToken;
    private String               sessionId;
    private String               userTag;
    
    public static TIKChatApp getInstance() {
        return instance;
    }

    /**
     * The signed-in account as the HTTP and websocket headers send it.
     */
    public static Account getAccount() {
        // Returns a new wrapper on each call. It copies nothing, so its getters return whatever
        // the app's getters give at the time they are read.
        return new Account(instance);
    }

    /**
     * Reads the values the login stores in the application: the access token kept by
     * setDeviceImei, the device id kept by setSessionId and the current user id.
     */
    public static class Account {
        private final TIKChatApp app;

        Account(TIKChatApp app) {
            this.app = app;
        }

        public String getAccessToken() {
            return this.app.getDeviceImei();
        }

        public String getDeviceId() {
            return this.app.getSessionId();
        }

        public String getUid() {
            return this.app.getCurrentUserId();
        }
    }

    /**
     * Opens the launcher's home screen through the application context, which is null until
     * onCreate has assigned instance.
     */
    public static void goHome() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(268435456);
        intent.addCategory("android.intent.category.HOME");
        TIKChatApp.getAppContext().startActivity(intent);
    }

    public static boolean isRunning() {
        boolean yes = true;
        boolean result;
        // Only the exact value 1 counts as running; any other value passed to setRunningState
        // reads as false. isVisible applies the same rule.
        if (TIKChatApp.runningState == 1) {
            result = yes;
        } else {
            result = false;
        }
        return result;
    }

    public static boolean isVisible() {
        boolean result = false;
        boolean yes = true;
        if (TIKChatApp.visibleState == 1) {
            result = yes;
        }
        return result;
    }

    private void registerLifecycleCallbacks() {
        // Reset before registering, so the listener's increments start from zero.
        this.activityCount = 0;
        this.registerActivityLifecycleCallbacks((new ActivityLifecycleListener(this)));
    }

    public boolean isCurrentUser(String userId) {
        boolean notMatched = false;
        boolean result = notMatched;
        // An empty id and "0", the value the field starts with, never match. Any other id is
        // compared case-sensitively with getCurrentUserId, which may first reload the stored uid.
        if (!StringUtils.isEmpty(userId)) {
            result = notMatched;
            if (!userId.equalsIgnoreCase("0")) {
                result = notMatched;
                if (userId.equals(this.getCurrentUserId())) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void setCallFlag(boolean callFlag) {
        this.callFlag = callFlag;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getUserTag() {
        // Tags containing "vip" in any letter case are hidden: "VIP_gold" gives null, "new" gives
        // "new", and null stays null.
        if (this.userTag != null && !this.userTag.toLowerCase().contains("vip")) {
            return this.userTag;
        } else {
            return null;
        }
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * An empty field falls back to the value persisted by setDeviceId, and the result stays in the
     * field. Not named getDeviceId, which Context declares with another return type.
     */
    public String getSavedDeviceId() {
        if (StringUtils.isEmpty(this.deviceId)) {
            this.deviceId = AppPrefs.getRefreshToken();
        }

        return this.deviceId;
    }

    public void setCurrentUserId(String userId) {
        // Kept in memory and persisted with AppPrefs.setUid; LogicPushManager then uploads the
        // push token again.
        this.currentUserId = userId;
        AppPrefs.setUid(userId);
        LogicPushManager.getInstance().uploadToken();
    }

    public void resetSession() {
        DebugLogManager.getInstance().uploadLogFiles(7);
        ULog.init();
    }

    public boolean hasActivities() {
        boolean result = true;
        boolean hasAny;
        // True exactly when at least one activity has been started and not yet stopped, as counted
        // by the lifecycle listener.
        if (this.activityCount > 0) {
            hasAny = result;
        } else {
            hasAny = false;
        }

        if (hasAny != result) {
            result = false;
        }

        return result;
    }

    public boolean consumePendingCall() {
        // Reads and clears the flag in one call, so each pause of VideoGameActivity is reported
        // once. onActivityStopped calls this for its log line.
        boolean pending = this.pendingCallFlag;
        this.pendingCallFlag = false;
        return pending;
    }

    public boolean isCallActive() {
        boolean active;
        // Counts as active only while logged in; when logged out this returns false but leaves
        // callFlag as it was.
        if (this.isLoggedIn()) {
            active = this.callFlag;
        } else {
            active = false;
        }

        return active;
    }

    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so from here on getInstance and getAppContext
        // return this app instead of null.
        instance = this;
        this.initSdkSettings();
        Fresco.initialize(this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AnalyticsMgr.getInstance().init(this);
        BackgroundService.getInstance().init(this);
        BGASwipeBackHelper.init(this, null);
        this.registerLifecycleCallbacks();
        DynamicLinkManager.getInstance().fetchDeferredLink(this);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onTerminate() {
        super.onTerminate();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public boolean isAppForeground() {
        return AppUtils.isAppForeground();
    }

    public boolean isRomChecked() {
        // -1 triggers a single read from AppPrefs; later calls use the cached value.
        if (this.romType == -1) {
            this.romType = AppPrefs.getMatchExitDialogHide();
        }

        int type = this.romType;
        boolean notChecked = false;
        boolean result = notChecked;
        // True for every stored value except 1, so this stays true until markRomChecked runs and
        // is false afterwards.
        if (type != 1) {
            result = notChecked;
            if (type != 1) {
                result = true;
            }
        }

        return result;
    }

    public boolean hasLoginToken() {
        String token = this.loginToken;
        boolean yes = true;
        boolean result = yes;
        // A null token counts as present; only the exact string "0" gives false. So "abc" and null
        // both return true.
        if (token != null) {
            if ("0".equals(token)) {
                result = false;
            } else {
                result = yes;
            }
        }

        return result;
    }

    public boolean isCallAvailable() {
        boolean foreground = this.isAppForeground();
        boolean no = false;
        boolean result = no;
        // Needs both the app in the foreground and callFlag set; a background app with callFlag
        // set gives false.
        if (foreground) {
            result = no;
            if (this.callFlag) {
                result = true;
            }
        }

        return result;
    }

    public void stopBackgroundTasks() {
        ChatDbMigrator.getInstance().reset();
    }

    public void initSdkSettings() {
        AppInitUtils.init(this);
    }

    public void markRomChecked() {
        // Persists first, then updates the cache, so later isRomChecked calls return false without
        // reading AppPrefs.
        AppPrefs.hideMatchExitDialog();
        this.romType = 1;
    }

    public void setPendingCallFlag(boolean pendingCallFlag) {
        this.pendingCallFlag = pendingCallFlag;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
        DeviceInfo.saveStatusCode(channelId);
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
        // Persisted as the access token; getDeviceImei reads that AppPrefs value back when the
        // field is empty.
        AppPrefs.setAccessToken(deviceImei);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // Saved through DeviceInfo.saveDeviceId; getSessionId reads DeviceInfo.getCachedDeviceId
        // when the field is empty.
        DeviceInfo.saveDeviceId(sessionId);
    }

    public String getSessionId() {
        // Account.getDeviceId returns this value, so an empty field is refilled here before it is
        // sent.
        if (StringUtils.isEmpty(this.sessionId)) {
            this.sessionId = DeviceInfo.getCachedDeviceId();
        }

        return this.sessionId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDeviceImei() {
        // An empty field is refilled from AppPrefs.getAccessToken, the value setDeviceImei stored;
        // Account.getAccessToken reads it through this getter.
        if (StringUtils.isEmpty(deviceImei)) {
            deviceImei = AppPrefs.getAccessToken();
        }
        return deviceImei;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        AppPrefs.setRefreshToken(deviceId);
    }

    public String getCurrentUserId() {
        // Both empty and "0" count as unset. Because the field starts as "0", the first call loads
        // the uid that setCurrentUserId stored in AppPrefs.
        if (StringUtils.isEmpty(currentUserId) || currentUserId.equalsIgnoreCase("0")) {
            currentUserId = AppPrefs.getUid();
        }
        return currentUserId;
    }

    public static void setVisibleState(int state) {
        TIKChatApp.visibleState = state;
    }

    public static void setRunningState(int state) {
        TIKChatApp.runningState = state;
    }

    public static Context getAppContext() {
        // Returns null until onCreate has assigned instance.
        if (getInstance() != null) {
            return getInstance().getApplicationContext();
        }
        return null;
    }
}
