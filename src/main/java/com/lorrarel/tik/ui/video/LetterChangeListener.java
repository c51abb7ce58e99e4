package com.lorrarel.tik.ui.video;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.dialog.DialogFactory;

/**
 * A tap on the card price opens the price dialog for the current user; the dialog saves the
 * price itself, so its result is not needed here.
 */
class LetterChangeListener implements View.OnClickListener {
  final UserProfileFragment fragment;

  LetterChangeListener(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    DialogFactory.showVideoGamePrice(fragment.getActivity(), LogicVideoGameMgr.getInstance().getCurrentUser(), null);
  }
}
