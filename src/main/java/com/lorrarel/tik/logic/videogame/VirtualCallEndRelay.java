package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

/**
 * Dial timer ticks: forwards the seconds left as time event 2 (the calling phase). When the dial
 * time runs out with call info set, the unanswered call is ended through startVirtualCall.
 */
class VirtualCallEndRelay implements OnTickListener {
    final LogicVideoGameMgr manager;

    VirtualCallEndRelay(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int seconds) {
        manager.postTimeEvent(2, seconds);
        if (seconds <= 0 && manager.callInfo != null) {
            manager.startVirtualCall(manager.callInfo.getUserId(), manager.callInfo.getGameId());
        }
    }
}
