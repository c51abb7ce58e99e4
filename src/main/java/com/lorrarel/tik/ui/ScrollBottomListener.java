/*
 * When the call chat scroll view reaches the bottom, asks LogicVGAppraiseMgr to load more comments
 * for the stored profile, but only if it reports that more remain for that user ID.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.ScrollBottomScrollView;

class ScrollBottomListener implements ScrollBottomScrollView.OnScrollBottomListener {
    final ActivityCallChat chat;
    final AnchorProfile stream;

    ScrollBottomListener(ActivityCallChat chat, AnchorProfile stream) {
        this.chat = chat;
        this.stream = stream;
    }

    @Override
    public void onScrollBottom() {
        if (LogicVGAppraiseMgr.getInstance().hasMoreComments(stream.getUId())) {
            LogicVGAppraiseMgr.getInstance().loadMoreComments(stream.getUId());
        }
    }
}
