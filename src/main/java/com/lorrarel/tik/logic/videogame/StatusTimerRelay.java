package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

/**
 * Status timer ticks: forwards the seconds counted so far as time event 1.
 */
class StatusTimerRelay implements OnTickListener {
    final LogicVideoGameMgr manager;

    StatusTimerRelay(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int seconds) {
        manager.postTimeEvent(1, seconds);
    }
}
