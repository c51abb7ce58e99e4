package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

/**
 * When the wait time is over, asks for the game's status and starts the ring timer, which keeps
 * asking; only while callInfo is set.
 */
class GameRefreshRelay implements OnTickListener {
    final LogicVideoGameMgr manager;

    GameRefreshRelay(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int seconds) {
        if (manager.callInfo != null) {
            manager.requestGameDetail(manager.callInfo.getGameId());
            manager.resetRingTimer();
        }
    }
}
