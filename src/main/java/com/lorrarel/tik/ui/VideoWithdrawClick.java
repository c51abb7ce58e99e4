/*
 * On each click, reloads the activity's game info from the current user and opens the price dialog
 * for it.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class VideoWithdrawClick implements View.OnClickListener {
    final VideoWithdrawActivity activity;

    VideoWithdrawClick(VideoWithdrawActivity videoWithdrawActivity) {
        this.activity = videoWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
        // A null current user leaves gameInfo null and shows no dialog. The field is overwritten
        // on every click.
        if (this.activity.gameInfo != null) {
            DialogFactory.showVideoGamePrice(this.activity, this.activity.gameInfo, new VideoWithdrawDialogListener(this));
        }
    }
}
