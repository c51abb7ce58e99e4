/*
 * Forwards each countdown tick to LogicVideoGameMgr as a time event of type 4 that carries the
 * remaining seconds.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

class VideoGameCallbackAdapter implements OnTickListener {
    final LogicVideoGameMgr manager;
    VideoGameCallbackAdapter(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int remainSeconds) {
        manager.postTimeEvent(4, remainSeconds);
    }
}
