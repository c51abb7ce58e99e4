/*
 * Shows relation type 1 from LogicRelationMgr under the friend label, reusing the
 * activity_my_follows layout, with pull-to-refresh and load-more. Refresh and load-more gestures
 * ask the manager for type 1 data. The manager's event with command id 138 ends both spinners,
 * sets the no-more-data flag from hasMore and rebinds the adapter from getFriendList. Tapping a
 * row opens a chat for that user's uid.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.adapter.base.OnItemClickListener;
import com.lorrarel.tik.ui.adapter.follow.FollowAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMyFriend extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, OnItemClickListener {
    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    TextView tvTitle;

    private FollowAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follows;
    }

    public void onBack() {
        finish();
    }

    private void initViews() {
        tvTitle.setText(R.string.friend_label);

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        adapter = new FollowAdapter();
        recyclerView.setAdapter(adapter);

        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh and
        // sends the first request.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setNoMoreData(false);

        adapter.setItemClickListener(this);
    }

    private void refreshList() {
        if (adapter != null) {
            adapter.setData(getFriendList());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(LogicRelationMgr.RelationMgrEvent event) {
        if (event == null) {
            return;
        }

        // Only command 138 is handled; every other command id is ignored.
        if (event.getCommandId() != 138) {
            return;
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Passing true when hasMore reports false stops further load-more; passing false
            // re-enables it.
            refreshLayout.setNoMoreData(!hasMore());
        }

        refreshList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds on resume from whatever the manager currently holds, without sending a new
        // request.
        refreshList();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        LogicRelationMgr.getInstance().loadMore(1);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        LogicRelationMgr.getInstance().refresh(1);
    }

    public List<UserInfo> getFriendList() {
        return LogicRelationMgr.getInstance().getRelationsByType(1);
    }

    public boolean hasMore() {
        return LogicRelationMgr.getInstance().hasMoreOfType(1);
    }

    @Override
    public void onItemClick(int position) {
        // Bounds check: with 3 items, positions 0 to 2 pass and 3 is ignored; a null item or empty
        // uid also stops before PageRouter opens the chat.
        if (getFriendList() != null && getFriendList().size() > position && position >= 0) {
            UserInfo item = getFriendList().get(position);
            if (item == null || StringUtils.isEmpty(item.uid)) {
                return;
            }

            PageRouter.openScanCallChat(item.uid);
        }
    }
}
