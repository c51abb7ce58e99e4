/*
 * Shows one type of call history in a pull-to-refresh list and supports deleting entries in bulk.
 * The "type" argument selects which history LogicVGHistoryMgr serves, loads, refreshes and
 * deletes. Loading is asynchronous: calls to the manager start work, and results come back as
 * EventBus events, which toggle the empty view and redraw the adapter. Filter-mode changes and
 * history-list posts control the confirm button, and confirming deletes the adapter's records and
 * asks an ActivityCallHistory host to cancel.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.adapter.CallHistoryAdapter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.CallHistoryEvent;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FragmentCallHistory extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    CCRecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    Button btnOK;
    RelativeLayout rlEmpty;
    CallHistoryAdapter historyAdapter;
    /**
     * This defaults to 0 when the fragment has no arguments, or when the arguments have no "type"
     * key, because Bundle.getInt returns 0 for a missing key.
     */
    int callType;
    AnchorProfile videoGame;
    Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            callType = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_history, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        initRefreshLayout();

        videoGame = LogicVideoGameMgr.getInstance().getCurrentUser();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        historyAdapter = new CallHistoryAdapter();
        historyAdapter.setCallType(callType);
        recyclerView.setAdapter(historyAdapter);

        // The history is read before the refresh is requested, so the empty view reflects the data
        // held before that refresh. The refreshed result arrives later through command 82.
        List<CallBase> records = LogicVGHistoryMgr.getInstance().getHistory(callType);
        // 刷新
        LogicVGHistoryMgr.getInstance().refresh(callType);
        if (ListUtils.isEmpty(records)) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            historyAdapter.notifyDataSetChanged();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound refreshLayout.
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);

        refreshViewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        refreshViewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);

        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.com_facebook_loading));
        // A scale of 0 is passed for the pull-down distance.
        refreshViewHolder.setPullDownScale(0.0f);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Pulling down only starts a refresh. The layout's indicator stays on until command 82 calls
     * endRefreshing.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // 刷新
        LogicVGHistoryMgr.getInstance().refresh(callType);
    }

    /**
     * loadMore is started first, and hasMore is then read and returned to the layout, so the value
     * comes from the manager's state right after the request.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        LogicVGHistoryMgr.getInstance().loadMore(callType);
        return LogicVGHistoryMgr.getInstance().hasMore(callType);
    }

    /**
     * Does nothing without an adapter or with no records. Otherwise it deletes the records for
     * this call type, hides the button, and switches the adapter back to "normal" mode.
     */
    public void btnOKOnClick() {
        if (historyAdapter == null) {
            return;
        }

        List<CallBase> selected = historyAdapter.getRecords();
        if (ListUtils.isEmpty(selected)) {
            return;
        }

        LogicVGHistoryMgr.getInstance().deleteHistory(callType, selected);

        btnOK.setVisibility(View.GONE);
        if (historyAdapter != null) {
            historyAdapter.setFilterMode("normal");
        }
        // Only an ActivityCallHistory host is told to cancel, and any other host is left alone.
        if (getActivity() instanceof ActivityCallHistory) {
            ((ActivityCallHistory) getActivity()).btnCancelOnClick();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onOpration(CallHistoryEvent event) {
        String userId = event.getPhoneNumber();
        if ("normal".equals(userId)) {
            btnOK.setVisibility(View.GONE);
        }

        if (historyAdapter != null ) {
            historyAdapter.setFilterMode(userId);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onVgUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // The adapter is redrawn only for command 187 with a result of 0.
        if (event.getCommandId() == 187) {
            if (event.getResult() == 0) {
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onVgHistoryChanged(List<CallBase> data) {
        if (ListUtils.isEmpty(data)) {
            btnOK.setVisibility(View.GONE);
        } else {
            btnOK.setVisibility(View.VISIBLE);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameHistoryMgrEvent(LogicVGHistoryMgr.VideoGameHistoryMgrEvent event) {
        ULog.logSimple("onVideoGameHistoryMgrEvent");
        // Null events and negative command ids are ignored before the switch.
        if (event == null || event.getCommandId() < 0) {
            return;
        }

        switch (event.getCommandId()) {
            // Closes both the refresh indicator and the load-more indicator, because the code does
            // not track which request produced this result. It then re-reads the history to choose
            // between the empty view and the list.
            case 82:
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                List<CallBase> records = LogicVGHistoryMgr.getInstance().getHistory(callType);
                if (ListUtils.isEmpty(records)) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    historyAdapter.notifyDataSetChanged();
                }
                break;

            // Redraws the list only when command 115 reports a result of 0.
            case 115:
                if (event.getResult() == 0) {
                    historyAdapter.notifyDataSetChanged();
                }

                break;
        }
    }
}
