/*
 * Handler that runs on the looper it is given and handles two message kinds. Message 0 is a
 * self-rescheduling heartbeat that reports the session while TIKChatApp is running, then reposts
 * itself after intervalMillis. Message 1 builds a notification from a Bundle with 'title', 'text'
 * and 'isSound' and posts it through the stored NotificationManager, with the splash activity as
 * the tap target.
 */
package com.lorrarel.tik.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.ActivitySplash;
import com.lorrarel.tik.util.StringUtils;

public class NotificationHandler extends Handler {

	/**
	 * Static, so it is shared by all instances; a change takes effect at the next reschedule. The
	 * default of 300000 ms is five minutes.
	 */
	private static long intervalMillis = 300000; // 每5分钟执行一次

	public static void setIntervalMillis(long intervalMillis) {

		NotificationHandler.intervalMillis = intervalMillis;
	}

	private NotificationManager notificationManager = null;
	/**
	 * Never changed here, so each notification from this handler uses id 0 and replaces the
	 * previous one.
	 */
	int notificationId = 0;

	public NotificationHandler(
							   Looper looper,
							   NotificationManager notificationManager,
							   Context context) {

		super(looper);
		this.notificationManager = notificationManager;
	}

	public void handleMessage(android.os.Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {
			case 0:

				// Clearing queued 0 messages first means the repost below leaves a single pending
				// heartbeat, so the loop does not multiply.
				removeMessages(0);
				// Periodically report the session while the app is running
				if(TIKChatApp.isRunning()) {

					LogicAuth.getInstance().reportSession();
				}

				// Reposts even when the app is not running, so once started the loop keeps
				// polling.
				sendEmptyMessageDelayed(0, intervalMillis);

				break;

			case 1:

				Bundle data = msg.getData();
				String title = data.getString("title");
				String content = data.getString("text");
				boolean blnSound = data.getBoolean("isSound");

				// Skipped only when both are empty; one empty field still posts a notification.
				if(StringUtils.isEmpty(title) && StringUtils.isEmpty(content)){

					return;
				}

				String CHANNEL_ID = "channel_call";
				NotificationCompat.Builder builder = new NotificationCompat.Builder(TIKChatApp.getAppContext(),CHANNEL_ID);
				builder.setSmallIcon(R.drawable.ic_notification_small);
				builder.setContentTitle(title);
				builder.setAutoCancel(true);
				builder.setContentText(content);
				Intent newActivityIntent=new Intent(TIKChatApp.getAppContext(), ActivitySplash.class);
				Bundle b = new Bundle();
				// The splash activity receives the string '2' under the key 'index'.
				b.putString("index","2");
				newActivityIntent.putExtras(b);
				PendingIntent contentIntent = PendingIntent.getActivity(TIKChatApp.getAppContext(), 0, newActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setContentIntent(contentIntent);
				if(blnSound){
					builder.setSound(Uri.parse("android.resource://" + TIKChatApp.getAppContext().getPackageName() + "/" + R.raw.tip_sound));

				}
				notificationManager.notify(notificationId, builder.build());
		}
	}
}
