/*
 * Broadcast receiver whose onReceive ignores every intent it is given and does nothing.
 */
package com.lorrarel.tik.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class McJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {}
}
