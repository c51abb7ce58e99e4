/*
 * Click handler for a blacklist row. It asks the LogicBlackMgr singleton to unblock the user whose
 * id comes from the profile captured with the listener.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

class BlackListUnblockListener implements OnClickListener {

    final BlackListAdapter adapter;
    final AnchorProfile profile;

    BlackListUnblockListener(final BlackListAdapter adapter, final AnchorProfile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(final View v) {
        // The profile is fixed at construction, so the click unblocks that row's user.
        LogicBlackMgr.getInstance().unblock(profile.getUId());
    }
}
