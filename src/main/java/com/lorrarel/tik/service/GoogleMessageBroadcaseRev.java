/*
 * Starts the splash activity in a new task for any broadcast it receives, since a receiver's
 * context has no activity task to launch into.
 */
package com.lorrarel.tik.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrarel.tik.ui.ActivitySplash;

public class GoogleMessageBroadcaseRev  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent newActivityIntent=new Intent(context, ActivitySplash.class);
        newActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newActivityIntent);
    }
}
