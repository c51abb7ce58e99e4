/*
 * Opens the signature dialog when the view is clicked. It reads the current user from the game
 * manager singleton and gives the dialog the fragment's activity and a callback that saves the
 * entered text as the signature.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class GameInfoClickListener implements View.OnClickListener {
    final VideoGameFragment fragment;

    GameInfoClickListener(VideoGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        DialogFactory.showVideoGameSignature(fragment.getActivity(), user, new NicknameInputCallback(this));
    }
}
