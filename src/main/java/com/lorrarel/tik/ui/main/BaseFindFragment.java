/*
 * Shows one host list from LogicVGHostListMgr as a grid, with pull-to-refresh, load-more paging, a
 * banner strip and a back-to-top button. Subclasses choose the list with getListType and the
 * column count with getSpanCount. onCreateView binds the views, builds the grid, then starts a
 * refresh whose delegate callback asks the manager to load. The manager keeps the hosts keyed by
 * list type. The fragment learns of new data only from a main-thread event for command 172 or 196,
 * which stops the spinner and copies the hosts into the adapter.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.request.BannerInfo;
import com.lorrarel.tik.logic.videogame.LogicVGBannerMgr;
import com.lorrarel.tik.logic.videogame.LogicVGHostListMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.find.FindAdapter;
import com.lorrarel.tik.ui.adapter.find.SpacingDecoration;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CustomGridLayoutManager;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.ui.widget.banner.BannerView;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFindFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    CCRecyclerView recyclerView;
    protected FindAdapter adapter;
    ImageView ibToUp;
    BannerView bvBanner;
    private GridLayoutManager gridLayoutManager;

    public FindAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Requests the list from its start with loadRank; the result comes back later as a
     * VGHostListMgrEvent, not as a return value.
     */
    public void loadHostList() {
        LogicVGHostListMgr.getInstance().loadRank(this.getListType());
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new SpacingDecoration(this.getAdapter(), this.getSpanCount());
    }

    public void refreshHostList() {
        LogicVGHostListMgr.getInstance().loadMoreRank(this.getListType());
    }

    protected void hideToUpButton() {
        ibToUp.setVisibility(View.GONE);
    }

    protected void setupRecyclerView() {
        recyclerView.addOnScrollListener(new BaseFindScrollListener(this));
        hideToUpButton();
        // The adapter must exist before the decoration is built, because createItemDecoration
        // hands getAdapter() to SpacingDecoration.
        adapter = new FindAdapter(getContext(), getSpanCount());
        adapter.setShowScore(isHeaderEnabled());
        gridLayoutManager = new CustomGridLayoutManager(getActivity(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new BaseFindSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);
    }

    protected void setupRefreshLayout() {
        // The delegate is set before beginRefreshing below, so the refresh started at creation
        // reaches onBGARefreshLayoutBeginRefreshing and loads the list.
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        refreshViewHolder.setArrowImageRes(R.drawable.bga_refresh_logo_d1);
        refreshViewHolder.setLoadingImageRes(R.drawable.bga_refresh_d1);
        refreshViewHolder.setSuccessImageRes(R.drawable.bga_refresh_d1);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.refresh_release));
        refreshViewHolder.setPullDownScale(0.0F);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.beginRefreshing();
    }

    protected void updateHostList() {
        List<AnchorProfile> hosts = LogicVGHostListMgr.getInstance().getRankHosts(this.getListType());
        int headerCount = LogicVGHostListMgr.getInstance().getRankCount(this.getListType());
        // adapter stays null until setupRecyclerView runs, so an earlier list event is skipped;
        // the manager still holds the data for the next update.
        if (adapter != null) {
            adapter.setHotRowCount(headerCount);
            adapter.setData(hosts);
        }
    }

    public void loadHostListIfNeeded() {
        // Only a null list counts as not yet loaded; an empty list is treated as loaded and sends
        // no request.
        if (LogicVGHostListMgr.getInstance().getRankHosts(this.getListType()) == null) {
            this.loadHostList();
        }
    }

    protected void showToUpButton() {
        ibToUp.setVisibility(View.VISIBLE);
    }

    protected void endRefreshing() {
        // refreshLayout is null once the binding is cleared, so a late event does nothing; both
        // end calls stop whichever indicator is running.
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
        }
    }

    protected void refreshBanner() {
        if (bvBanner != null) {
            // Reads banners under key 0; a null or empty list hides the strip rather than showing
            // an empty banner.
            List<BannerInfo> banners = LogicVGBannerMgr.getInstance().getBanners(0);
            if (banners != null && banners.size() > 0) {
                bvBanner.setVisibility(View.VISIBLE);
                bvBanner.setAdapter(new BaseFindBannerImageLoader(this));
                bvBanner.setDelegate(new BaseFindBannerClickListener(this));
                bvBanner.setData(banners, null);
            } else {
                bvBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the next-page request first, then reports whether more hosts remain; the request goes
     * out even when the answer is false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        this.refreshHostList();
        return this.hasMoreHosts();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.loadHostList();
    }

    /**
     * Key for every manager call here, so each subclass loads and reads only its own list.
     */
    protected abstract int getListType();

    protected abstract int getSpanCount();

    protected boolean hasMoreHosts() {
        return LogicVGHostListMgr.getInstance().hasMoreRank(this.getListType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerEvent(LogicVGBannerMgr.BannerEvent event) {
        if (event != null && event.getCommandId() >= 0) {
            switch (event.getCommandId()) {
                case 164:
                    // Rebuild the banner once its data has arrived successfully
                    if (event.getResult() == 0) {
                        this.refreshBanner();
                    }
            }
        }

    }

    /**
     * ButterKnife.bind must run before the setup calls, which use the bound views; the refresh
     * starts last, after the adapter exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        this.setupRecyclerView();
        this.setupRefreshLayout();

        return view;
    }

    void onIbToUpClick() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only commands 172 and 196 update the grid, spinner first and then data; other ids, including
     * negative ones, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVGHostListMgr.VGHostListMgrEvent event) {
        if (event != null && event.getCommandId() >= 0) {
            int commandId = event.getCommandId();
            if (commandId == 172 || commandId == 196) {
                endRefreshing();
                updateHostList();
            }
        }
    }

    /**
     * Rebuilds the banner each time the fragment is shown, so banners loaded while it was hidden
     * appear.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        refreshBanner();
    }

    protected void beginRefresh() {
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_find_base;
    }

    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }
}
