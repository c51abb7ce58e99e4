/*
 * Shared base for scrolling wallet-record lists with pull-to-refresh and load-more. onCreate hides
 * the right-side header controls, sets the subclass title, makes this activity the refresh
 * layout's delegate, attaches the subclass adapter to a linear list and runs a first loadData().
 * Pull-to-refresh calls loadData() again and load-more calls loadMoreData(). Subclasses call
 * finishLoad() to stop both refresh states, redraw the list and switch between the list and the
 * empty view.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.adapter.VGRecordListBaseAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.ResourceUtils;

public abstract class ActivityVGRecordListBase extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    RelativeLayout rlEmpty;
    TextView tvTitle;
    TextView tvRight;
    ImageButton btnRight;
    ImageButton btnBack;

    VGRecordListBaseAdapter adapter;

    public void btnRightOnClick() {
    }

    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        tvTitle.setText(getTitleResId());

        initRefreshLayout();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // The adapter is attached before the first loadData(), so data filled in synchronously is
        // shown by the notifyDataSetChanged() that follows.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        loadData();

        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Ends refreshing and loading-more together, so the same call closes either kind of load.
     */
    protected void finishLoad() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vg_record_list_base;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    private void updateEmptyState() {
        if (isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }

        // Exactly one of the empty view and the refresh layout ends up visible; while empty the
        // refresh layout is GONE, so a pull-to-refresh cannot start from the empty state.
        boolean empty = isEmpty();
        rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        refreshViewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.com_facebook_loading));
        refreshViewHolder.setPullDownScale(0.0F);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // loadMoreData() is started first and hasMoreData() is read afterwards, so a subclass that
        // loads synchronously reports the state after that load.
        loadMoreData();
        return hasMoreData();
    }

    protected abstract void loadData();
    protected abstract void loadMoreData();
    protected abstract int getTitleResId();
    protected abstract VGRecordListBaseAdapter createAdapter();
    protected abstract boolean isEmpty();
    protected abstract boolean hasMoreData();
}
