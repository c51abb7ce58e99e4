package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

/**
 * When the call timer fires for a call that carries a remote stream, the call is started on that
 * stream (command 180).
 */
class GameStreamRelay implements OnTickListener {
    final LogicVideoGameMgr manager;

    GameStreamRelay(LogicVideoGameMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onTick(int seconds) {
        if (manager.callInfo != null && manager.callInfo.getRemoteStream() != null
                && manager.callInfo.getRemoteStream().length() > 0) {
            manager.requestRemoteStreamCall(manager.callInfo.getUserId(), manager.callInfo.getGameId(),
                    manager.callInfo.getRemoteStream());
        }
    }
}
