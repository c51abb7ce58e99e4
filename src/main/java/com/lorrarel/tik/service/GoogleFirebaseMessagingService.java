/*
 * Receives Firebase Cloud Messaging pushes and routes them by whether the app has a visible
 * activity. In the background it can show a custom notification built from the title and body data
 * fields, stores the 'mesage' field as a pending message on LogicVideoGameMgr, and then launches
 * the splash activity. In the foreground it hands that same field straight to
 * HttpRequestManager.reciveWSMessage. New registration tokens are packed into a Message and passed
 * to LogicPushManager for the main thread.
 */
package com.lorrarel.tik.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.DebugLogger;
import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.ui.ActivitySplash;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.StringUtils;

public class GoogleFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        DebugLogger.getInstance().log("GoogleFirebaseMessagingService--收到google推送消息");

        // Treated as background when PageRouter has no current activity, or when the app instance
        // exists but reports no activities; a null app instance alone does not count.
        if(PageRouter.getInstance().getActivity()==null ||
                (TIKChatApp.getInstance() != null && !TIKChatApp.getInstance().hasActivities())){
            //后台
            DebugLogger.getInstance().log("GoogleFirebaseMessagingService--App在后台");



            if(remoteMessage.getData()!=null && remoteMessage.getData().size()>0) {

                // Both keys must be present; showNotification then returns early only if title and
                // body are both empty.
                if (remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("body")) {
                    showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
                }

                // The key is looked up exactly as spelled, 'mesage'; a present key with a null
                // value is skipped.
                if (remoteMessage.getData().containsKey("mesage")) {
                    String mesage = (String) remoteMessage.getData().get("mesage");
                    if(mesage != null){
                        DebugLogger.getInstance().log("GoogleFirebaseMessagingService--onSavePushMessage-" + mesage);
                        // Stored on LogicVideoGameMgr instead of going to reciveWSMessage as in
                        // the foreground branch, and the splash activity is started right after.
                        LogicVideoGameMgr.getInstance().setPendingWsMessage(mesage);
                    }
                }
            }

            //启动app
            Intent newActivityIntent=new Intent(getBaseContext(), ActivitySplash.class);
            // NEW_TASK is needed because a service context has no activity task to start into.
            newActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newActivityIntent);
            DebugLogger.getInstance().log("GoogleFirebaseMessagingService--启动app");
        }else {
            //前台
            if(remoteMessage.getData()!=null && remoteMessage.getData().size()>0){
                DebugLogger.getInstance().log("GoogleFirebaseMessagingService--App在前台");
                if (remoteMessage.getData().containsKey("mesage")) {
                    String mesage = (String) remoteMessage.getData().get("mesage");
                    if(mesage != null) {
                        DebugLogger.getInstance().log("GoogleFirebaseMessagingService--reciveWSMessage-" + mesage);
                        HttpRequestManager.getInstance().reciveWSMessage(mesage);
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token goes into the Bundle under 'token', with what 1 and arg1 200, and
        // LogicPushManager delivers the Message to the main thread.
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        message.arg1 = 200;
        bundle.putString("token", token);
        message.setData(bundle);
        LogicPushManager.getInstance().sendToMainThread(message);

    }

    private void showNotification(String title, String body) {

        // Returns only when both are empty, so a push with just one of them still shows a
        // notification with the other field blank.
        if(StringUtils.isEmpty(title) && StringUtils.isEmpty(body)){

            return;
        }

        try{
            DebugLogger.getInstance().log("GoogleFirebaseMessagingService--显示通知栏通知-"+body);
            // Current epoch seconds as the id gives each push its own entry; two pushes within the
            // same second share an id and the later replaces the earlier.
            int notificationId = (int)(System.currentTimeMillis()/1000);
            String CHANNEL_ID = "channel_call";
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setCategory("call");
            // The pattern alternates off and on durations in milliseconds: wait 1000, vibrate 500,
            // repeated three times.
            builder.setVibrate(new long[] { 1000, 500, 1000,500, 1000,500 });
            // 自定义布局
            RemoteViews mRemoteView = new RemoteViews(getPackageName(), R.layout.notification_remote_view);
            mRemoteView.setTextViewText(R.id.notificationTitle_2, title);
            mRemoteView.setTextViewText(R.id.notificationBody_2, body);
            RemoteViews smallRemoteView = new RemoteViews(getPackageName(), R.layout.notification_small_remote_view);
            smallRemoteView.setTextViewText(R.id.notificationTitle, title);
            smallRemoteView.setTextViewText(R.id.notificationBody, body);

            // The decorated style keeps the system header around the custom layouts: the larger
            // view when expanded, the smaller one when collapsed and for heads-up display.
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setCustomBigContentView(mRemoteView);
            builder.setCustomContentView(smallRemoteView);
            builder.setCustomHeadsUpContentView(smallRemoteView);



            Intent intent = new Intent(this, ActivitySplash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The sound is loaded from the app's raw resource through an android.resource URI
            // built from the package name and resource id.
            builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push_sound));
            // Request code 1 with FLAG_UPDATE_CURRENT means all these notifications share one
            // PendingIntent, which is refreshed each time.
            builder.setContentIntent(PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            if (Build.VERSION.SDK_INT >= 21) builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, builder.build());
        }catch (Exception e2){
            e2.printStackTrace();
        }
    }
}
