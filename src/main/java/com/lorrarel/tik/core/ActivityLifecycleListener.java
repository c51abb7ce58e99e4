/*
 * Keeps the application's started-activity count in TIKChatApp.activityCount and raises the
 * pending-call flag when VideoGameActivity pauses; the other callbacks only log. Starts and stops
 * must stay paired, because hasActivities and the game-list refresh both rely on the count.
 */
package com.lorrarel.tik.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.lorrarel.tik.logic.videogame.LogicVGMainMgr;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.ActivityMain;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final TIKChatApp app;

    ActivityLifecycleListener(TIKChatApp app) {
        this.app = app;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d("TIKChatApp", "onActivityCreated");
    }

    public void onActivityDestroyed(Activity activity) {
        Log.d("TIKChatApp", "onActivityDestroyed");
    }

    public void onActivityPaused(Activity activity) {
        Log.d("TIKChatApp", "onActivityPaused");
        if (activity instanceof VideoGameActivity) {
            this.app.setPendingCallFlag(true);
        }
    }

    public void onActivityResumed(Activity activity) {
        Log.d("TIKChatApp", "onActivityResumed");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("TIKChatApp", "onActivitySaveInstanceState");
    }

    public void onActivityStarted(Activity activity) {
        this.app.activityCount++;
        // The refresh runs only when the count has just gone from 0 to 1 and that activity is
        // ActivityMain showing tab 0. Coming back from the background straight onto that tab
        // therefore fetches the game list again.
        if (this.app.activityCount == 1 && activity instanceof ActivityMain && ((ActivityMain) activity).getCurrentTab() == 0) {
            LogicVGMainMgr.getInstance().requestGameList();
        }

        Log.d("TIKChatApp", "onActivityStarted activityCount=" + this.app.activityCount);
    }

    public void onActivityStopped(Activity activity) {
        this.app.activityCount--;
        // The log message calls consumePendingCall, which also clears the pending-call flag, so
        // every stop resets it. Without this call the flag would stay raised.
        Log.e("TIKChatApp", "onActivityStopped activityCount=" + this.app.activityCount + " " + activity + " isCALL=" + this.app.consumePendingCall());
    }
}
