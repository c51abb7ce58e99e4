/*
 * Feeds a video recycler page from the LogicVGPhotoListMgr singleton, using the filter key "0" for
 * data, paging, refreshing and the has-more check. It reports itself as always selected, never
 * able to load more and never refreshing. It counts as empty when there is no current user or that
 * user is not identity-verified. Main-thread EventBus events with command id 166 end the current
 * load.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.video.fragment.BaseVideoRecyclerFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VGPhotoListFragment extends BaseVideoRecyclerFragment {
    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        // isLoaded and hasMore both return hasMoreFilter for the same key, so they always agree.
        return LogicVGPhotoListMgr.getInstance().hasMoreFilter("0");
    }

    @Override
    public boolean isEmpty() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        // A null user counts as empty without isIdentityVerified being called.
        return user == null || !user.isIdentityVerified();
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean hasMore() {
        return LogicVGPhotoListMgr.getInstance().hasMoreFilter("0");
    }

    /**
     * Nothing asks a photo page whether it is refreshing; the refresh layout shows it.
     */
    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public void loadMore() {
        LogicVGPhotoListMgr.getInstance().loadMoreFilter("0");
    }

    @Override
    public List<VideoItem> getData() {
        return LogicVGPhotoListMgr.getInstance().getFilterVideos("0");
    }

    @Override
    public void refresh() {
        LogicVGPhotoListMgr.getInstance().refreshFilter("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume, so the inherited ibSearch view is made visible again on
        // every resume.
        ibSearch.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvPhoto(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        // Events with any other command id are ignored.
        if (event.getCommandId() == 166) {
            onLoadFinished();
        }
    }
}
