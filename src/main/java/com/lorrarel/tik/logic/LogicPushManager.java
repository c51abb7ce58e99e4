/*
 * Singleton that keeps the push channel and token, and reports the session once a user is logged
 * in. register sets the channel to "google" and requests a Firebase instance id asynchronously.
 * Message 1 carries the token result: arg1 200 stores the token and uploads it, while failures
 * post a PushManagerEvent only for the "hwpush" channel. Message 2 opens the main matches page
 * unless a VideoGameActivity is showing.
 */
package com.lorrarel.tik.logic;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.StringUtils;

public class LogicPushManager extends AsyncMessageHandler {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static LogicPushManager instance = new LogicPushManager();

    private String token = null;

    private String pushChannel = null;

    /**
     * The new token is stored before uploadToken reads it.
     */
    private void updateToken(String token) {
        this.token = token;
        uploadToken();
    }

    public static LogicPushManager getInstance() {
        return instance;
    }

    /**
     * Clears every notification this app has shown; does nothing if the service is unavailable.
     */
    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) TIKChatApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * 注册推送
     */
    public void register() {
        pushChannel = "google";
        com.google.firebase.messaging.FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The token stays null until a message 1 with arg1 200 delivers it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new PushTokenListener(this));
    }

    /**
     * Reports the session only for a logged-in user (user id not blank and not "0") who already
     * has a non-blank token. For example, user id "0" sends nothing.
     */
    public void uploadToken() {
        String sessionId = TIKChatApp.getInstance().getCurrentUserId();
        if (!StringUtils.isBlank(sessionId) && !"0".equals(sessionId)) {
            if (StringUtils.isBlank(token))
                return;

            if (pushChannel != null) {
                if ("google".equals(pushChannel)) {
                }
            }
            LogicAuth.getInstance().reportSession();
        }
    }

    @Override
    public void onAsynThread(Message msg) {

    }

    @Override
    public void onMainThread(Message msg) {
        switch (msg.what) {
            case 1: {
                Bundle b = msg.getData();
                if (b == null)
                    return;
                // arg1 200 marks success; the token is read from the bundle under "token".
                if (msg.arg1 == 200) {
                    String token = b.getString("token");
                    updateToken(token);
                } else {
                    // Error "2" maps to "hwms_upload" and "3" to "hwms_forbid". Any other code
                    // returns without posting an event.
                    if ("hwpush".equals(pushChannel)) {
                        String error = b.getString("err");
                        PushManagerEvent event = new PushManagerEvent();
                        switch (error) {
                            case "2":
                                event.setInfo("hwms_upload");
                                break;
                            case "3":
                                event.setInfo("hwms_forbid");
                                break;
                            default:
                                return;
                        }
                        event.setResult(1);
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }
            }
            break;

            case 2: {
                // When a VideoGameActivity is in front, nothing happens; otherwise the main
                // matches page opens, but only while the app is running.
                if (PageRouter.getInstance().getActivity() != null
                        && PageRouter.getInstance().getActivity() instanceof VideoGameActivity) {

                } else {
                    if (TIKChatApp.isRunning()) {
                        PageRouter.openMainMatches();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    public static class PushManagerEvent extends EventBase {

    }

    public String getPushChannel() {
        return pushChannel;
    }
}
