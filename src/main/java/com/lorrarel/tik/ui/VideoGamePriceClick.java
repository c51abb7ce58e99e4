/*
 * On each tap, opens the price dialog for LogicVideoGameMgr's current user; the listener's onData
 * does nothing, so the dialog's result has no effect here.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class VideoGamePriceClick implements View.OnClickListener {
  final VideoGameActivity activity;

  VideoGamePriceClick(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogFactory.showVideoGamePrice(this.activity, LogicVideoGameMgr.getInstance().getCurrentUser(), new VideoGamePriceDialogListener(this));
  }
}
