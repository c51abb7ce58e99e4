package com.lorrarel.tik.util;

import android.content.Context;
import android.content.Intent;

public class ServiceStarter {

    /**
     * Starts the service the intent names. Failures, such as a start refused while the app is in
     * the background, reach the caller.
     */
    public static void start(Context context, Intent intent) {
        context.startService(intent);
    }
}
