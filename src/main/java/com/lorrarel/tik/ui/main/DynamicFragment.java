/*
 * Shows a DynamicAdapter list, with an empty-state view whenever the adapter has no items.
 * onCreateView binds the views, builds the list, registers this fragment as VideoGameNoticeMgr's
 * unread listener and then calls loadLocalNotices. Each unread-count change stops any refresh
 * indicator, redraws the list, marks notices read and updates the empty view. Pull-down refresh is
 * turned off and both refresh callbacks do no loading, so the list changes only through the
 * manager callback and comment events.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.ui.adapter.DynamicAdapter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.DividerItemDecoration;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, VideoGameNoticeMgr.UnreadListener {
    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    LinearLayout emptyView;
    private DynamicAdapter adapter;

    /**
     * Any item hides the empty view and zero items show it; nothing happens before the adapter is
     * created.
     */
    private void updateEmptyView() {
        if (adapter == null) return;

        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        refreshViewHolder.setArrowImageRes(R.drawable.bga_refresh_logo_d1);
        refreshViewHolder.setLoadingImageRes(R.drawable.bga_refresh_d1);
        refreshViewHolder.setSuccessImageRes(R.drawable.bga_refresh_d1);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.refresh_release));
        refreshViewHolder.setPullDownScale(0.0F);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(false);
    }

    /**
     * Returning false tells the layout there is nothing more to load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Stops both indicators, redraws, then marks notices read, so a count change is cleared as
     * soon as it is shown.
     */
    @Override
    public void onUnreadChanged(int count) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        adapter.notifyDataSetChanged();
        VideoGameNoticeMgr.getInstance().markNoticesRead();

        updateEmptyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, view);

        adapter = new DynamicAdapter(getActivity());
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getColor(getActivity(), R.color.white_1), 1, DisplayUtils.dpToPx(5.0F)));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));

        setupRefreshLayout();
        // The listener is registered before the load, so any count change that load reports
        // reaches this fragment.
        VideoGameNoticeMgr.getInstance().setCountListener(this);

        VideoGameNoticeMgr.getInstance().loadLocalNotices();

        // Sets the empty view for the state at creation; later callbacks keep it current.
        updateEmptyView();

        return view;
    }

    /**
     * Commands 167, 159 and 162 each redraw the list, and every event refreshes the empty view;
     * adapter is set in onCreateView.
     */
    @Subscribe
    public void onRecvCount(LogicVideoCommentMgr.VideoCommentEvent event) {
        if (event.getCommandId() == 167) {
            adapter.notifyDataSetChanged();
        } else if (event.getCommandId() == 159 || event.getCommandId() == 162) {
            adapter.notifyDataSetChanged();
        }

        updateEmptyView();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }
}
