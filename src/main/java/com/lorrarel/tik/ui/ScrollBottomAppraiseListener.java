/*
 * Loads more comments for the stored anchor each time the scroll view reports reaching the bottom.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.ScrollBottomScrollView;

class ScrollBottomAppraiseListener implements ScrollBottomScrollView.OnScrollBottomListener {
    final VideoGameActivity activity;
    final AnchorProfile profile;

    ScrollBottomAppraiseListener(VideoGameActivity videoGameActivity, AnchorProfile anchorProfile) {
        this.activity = videoGameActivity;
        this.profile = anchorProfile;
    }

    @Override
    public void onScrollBottom() {
        // Because of the hasMoreComments check, once the list is exhausted, further scrolls to the
        // bottom trigger no load.
        if (LogicVGAppraiseMgr.getInstance().hasMoreComments(this.profile.getUId())) {
            LogicVGAppraiseMgr.getInstance().loadMoreComments(this.profile.getUId());
        }
    }
}
