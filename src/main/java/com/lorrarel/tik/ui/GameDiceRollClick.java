/*
 * Hides the dice controls, shows the running-game tip, and reports the two values from
 * touziOperateView to the video game manager. Unlike GameDiceConfirmClick, it does not check
 * isNewerStep first.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.ResourceUtils;

class GameDiceRollClick implements View.OnClickListener {
    final VideoGameActivity activity;

    GameDiceRollClick(VideoGameActivity videoGameActivity) {
        this.activity = videoGameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.ivTouziOpen.setVisibility(View.GONE);
        this.activity.touziOperateView.setVisibility(View.GONE);
        this.activity.gameTipView.showTip(ResourceUtils.getStringById(R.string.game_running_game_tips));
        // Index 0 and index 1 are reported in that order, so getNumValue must return at least two
        // entries.
        int[] iArrayValue = this.activity.touziOperateView.getNumValue();
        LogicVideoGameMgr.getInstance().reportCallResult(iArrayValue[0], iArrayValue[1]);
    }
}
