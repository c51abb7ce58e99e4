/*
 * Event callback that ignores its arguments and, on every event, asks the LogicVideoGameMgr
 * singleton to request the host status.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.callback.EventCallback;

class MainVideoGameCallback implements EventCallback {
    final ActivityMain main;

    MainVideoGameCallback(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onEvent(Object... objArr) {
        LogicVideoGameMgr.getInstance().requestHostStatus();
    }
}
