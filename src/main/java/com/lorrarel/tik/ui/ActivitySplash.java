/*
 * Startup screen that quits on emulators, creates the call notification channel, then runs a
 * message-driven launch. Message 101, posted 500 ms after creation, starts the storage permission
 * request. Once the storage request is answered, the phone permission request follows. Message 100
 * schedules the navigation step. The handler and callback objects are built around this activity
 * and drive it through its package-private methods. Auth results then route to login, the main
 * matches page or the profile-flags page.
 */
package com.lorrarel.tik.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.DynamicLinkManager;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.translate.LogicTranslateMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.permission.PermissionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySplash extends BaseActivity {

    /**
     * Messages 101 and 100 are removed in onDestroy, so neither is delivered after the activity is
     * gone.
     */
    private Handler handler = new SplashMessageHandler(this);

    /**
     * Static, so it applies to every instance. When false, onCreate posts no 101 and onResume
     * schedules navigation directly, skipping the permission requests.
     */
    public static boolean isSplashEnabled = true;

    /**
     * True while the storage permission request started by onStartMessage is open;
     * SplashLoginCallback clears it with any outcome.
     */
    static boolean isRequesting = false;

    final void requestStoragePermissions() {
        PermissionHelper requester = PermissionHelper.with(this);
        requester.requestCode(200);
        requester.permission(PermissionHelper.PermissionType.WRITE_STORAGE);
        requester.permission(PermissionHelper.PermissionType.READ_STORAGE);

        // The storage answer goes to SplashLoginCallback. The phone answer in
        // requestPhonePermissions goes to SplashFinishCallback, so each request has its own
        // continuation.
        requester.request(new SplashLoginCallback(this));
    }

    final void requestPhonePermissions() {
        PermissionHelper requester = PermissionHelper.with(this);
        requester.requestCode(10009);
        requester.permission(PermissionHelper.PermissionType.PHONE_STATE);

        requester.request(new SplashFinishCallback(this));
    }

    private void createNotificationChannel2() {

        // Notification channels exist only from Android 8.0. Creating one again with the
        // "channel_call" id on a later launch updates the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            NotificationChannel channel = new NotificationChannel("channel_call", name, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The session is reset on every call. The Play services prompt only happens for Google-channel
     * builds, and its completion goes to SplashPushTaskListener.
     */
    final void checkGooglePlayServices() {
        TIKChatApp.getInstance().resetSession();
        if (AppUtils.isGoogleChannel()) {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            Task<Void> result = googleAPI.makeGooglePlayServicesAvailable(this);

            result.addOnCompleteListener(new SplashPushTaskListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning early here skips the channel, the delayed message, link handling and the
        // config refresh.
        if (AppUtils.isEmulator()) {
            AppUtils.exitApp();
            return;
        }
        createNotificationChannel2();

        if (isSplashEnabled) {
            handler.sendEmptyMessageDelayed(101, 500L);
        }

        DynamicLinkManager.getInstance().handleLaunchIntent(this, getIntent());

        LogicTranslateMgr.getInstance().startSocketTest();
        LogicAuth.getInstance().requestRefreshConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(101);
        handler.removeMessages(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        if (event.getCommandId() == 28) {
            DynamicLinkManager.getInstance().reportPendingLink();
            // tryAutoSignIn only runs when the result is 0. If the result is non-zero, or auto
            // sign-in returns false, the login page opens.
            if (!(event.getResult() == 0 &&
                    LogicAuth.getInstance().tryAutoSignIn()))
                PageRouter.openLogin();

        } else if (event.getCommandId() == 3) {
            if (event.getResult() == 0) {
                AnchorProfile profile = (AnchorProfile) event.getData();

                // A missing profile, an empty UId, or a phone status that is not OK sends the user
                // to main matches. Otherwise the flags page opens with a gender == 0 flag and
                // true. On failure, login opens but the splash is not finished.
                if (profile == null || StringUtils.isNullOrEmpty(profile.getUId()) || !profile.isPhoneStatusOk()) {
                    PageRouter.openMainMatches();
                } else {
                    PageRouter.openModifyVideoProfileFlags("mobile_num", profile.getGender() == 0, true);
                }
                finish();
            } else {
                PageRouter.openLogin();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With the splash disabled, navigation is scheduled on each resume; scheduleNavigation's
        // guard keeps it to one pending message.
        if (!isSplashEnabled)
            scheduleNavigation();
    }

    /**
     * Message 101: the splash flow starts with the storage permissions.
     */
    final void onStartMessage() {
        isRequesting = true;
        requestStoragePermissions();
    }

    /**
     * The storage request is answered; the phone permission comes next.
     */
    final void onRequestFinished() {
        requestPhonePermissions();
    }

    final void prepareLaunch() {
        checkGooglePlayServices();
    }

    final void startLaunch() {
        scheduleNavigation();
    }

    /**
     * The hasMessages check means repeated calls within the 500 ms delay still post only one
     * message 100.
     */
    final void scheduleNavigation() {
        if (!handler.hasMessages(100))
            handler.sendEmptyMessageDelayed(100, 500L);
    }

}
