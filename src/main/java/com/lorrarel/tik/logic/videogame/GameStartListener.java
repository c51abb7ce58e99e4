/*
 * On every countdown tick, asks the manager for the video-game config and then starts its match
 * timer, in that order.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.videogame.countdown.OnTickListener;

class GameStartListener implements OnTickListener {
	final LogicVideoGameMgr manager;

	GameStartListener(
			LogicVideoGameMgr mgr)
	{
		manager = mgr;
	}

	@Override
	public void onTick(int sec) {
		manager.requestVgConfig();
		manager.startMatchTimer();
	}
}
