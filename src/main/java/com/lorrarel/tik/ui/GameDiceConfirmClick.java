/*
 * Confirms the two dice values chosen in touziOperateView. If the manager does not treat the pair
 * as a newer step, a toast rejects it. Otherwise the dice controls are hidden, the running-game
 * tip is shown, and the pair is reported.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.ToastUtils;

class GameDiceConfirmClick implements View.OnClickListener {
    final VideoGameActivity activity;

    GameDiceConfirmClick(VideoGameActivity videoGameActivity) {
        this.activity = videoGameActivity;
    }

    @Override
    public void onClick(View view) {
        int[] iArrayValue = this.activity.touziOperateView.getNumValue();
        // When the pair is rejected, the controls stay visible so the player can change the values
        // and tap again.
        if (!LogicVideoGameMgr.getInstance().isNewerStep(iArrayValue[0], iArrayValue[1])) {
            ToastUtils.showShortRes(R.string.game_running_dice_confirm_tips);
            return;
        }
        this.activity.ivTouziOpen.setVisibility(View.GONE);
        this.activity.touziOperateView.setVisibility(View.GONE);
        this.activity.gameTipView.showTip(ResourceUtils.getStringById(R.string.game_running_game_tips));
        // The report is sent last, after the screen already shows the running-game state.
        // getNumValue must return at least two entries, read as index 0 then index 1.
        LogicVideoGameMgr.getInstance().reportCallResult(iArrayValue[0], iArrayValue[1]);
    }
}
