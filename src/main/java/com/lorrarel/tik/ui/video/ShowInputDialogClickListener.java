/*
 * On click, looks up the current user from the video game manager and opens the signature dialog
 * in the fragment's activity. The dialog gets an InputDialogCallback, which saves whatever text it
 * returns.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class ShowInputDialogClickListener implements View.OnClickListener {
  final UserProfileFragment fragment;

  ShowInputDialogClickListener(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
    DialogFactory.showVideoGameSignature(fragment.getActivity(), user, new InputDialogCallback(this));
  }
}
