/*
 * A countdown tick callback that, only while the manager holds call info, re-requests that game's
 * details and then resets the ring timer.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

class GameRefreshListener implements OnTickListener {
	final LogicVideoGameMgr manager;

	GameRefreshListener(
			LogicVideoGameMgr mgr)
	{
		manager = mgr;
	}

	@Override
	public void onTick(int sec) {
		if(manager.callInfo != null){
			manager.requestGameDetail(manager.callInfo.getGameId());
			manager.resetRingTimer();
		}
	}
	
}
