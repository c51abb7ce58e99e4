package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

/**
 * Game timer ticks: forwards the seconds left in the game as time event 3.
 */
class GameTimerRelay implements OnTickListener {
    final LogicVideoGameMgr manager;

    GameTimerRelay(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int seconds) {
        manager.postTimeEvent(3, seconds);
    }
}
