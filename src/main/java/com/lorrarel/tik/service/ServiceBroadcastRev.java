/*
 * Reacts to connectivity changes and to boot completion, and both try to start BackgroundService
 * through ServiceStarter, swallowing any exception. On a connectivity change it also shows a tip
 * when the network is down and re-initialises chat socket messages when it comes back. It then
 * saves the current network state for the next comparison.
 */
package com.lorrarel.tik.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.ui.widget.TipPopupManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.NetworkUtils;
import com.lorrarel.tik.util.ServiceStarter;

public class ServiceBroadcastRev extends BroadcastReceiver {

    Context context;

    private void startBackgroundService() {
        try {
            Intent startIntent = new Intent(context, BackgroundService.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ServiceStarter.start(context, startIntent);

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {

            startBackgroundService();

            // 网络变动
            boolean lastOk = AppPrefs.isLastNetOk();
            boolean nowOk = NetworkUtils.isNetworkConnected();
            boolean isWifi = DeviceInfo.isWifiConnected();

            if (!nowOk) {
                TipPopupManager.getInstance().showInfo();
            }

            // Reconnect only when the network is available again
            if ((lastOk == false || isWifi) && nowOk) {
                // Example: last false, now true reinitialises; last true, now true with isWifi
                // true also does; last true, now true without Wi-Fi does not.
                ChatSocketManager.getInstance().initMessages();
            }
            // Saved only after the checks above, so the next broadcast compares against this one.
            AppPrefs.setLastNetStatus(nowOk);
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            startBackgroundService();
        }
    }
}
