/*
 * Runs the daily earnings screen: a header of call, gift, private and match totals and a paged
 * history list under four tabs. Totals come from LogicVGHistoryMgr.getDailyStats in refreshStats,
 * and history from getHistoryList, with tabIndex choosing which of the keys 2, 2000, 2001 or 2002
 * is passed to the manager. The activity is its own refresh and load-more listener, and
 * main-thread events from the manager drive redraws: command 82 rebinds the list and command 170
 * redraws the totals. onCreate needs the bound views in place, since selectTab and refreshStats
 * write to them directly.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.logic.videogame.model.DailyStats;
import com.lorrarel.tik.ui.adapter.DailyHistroyAdpater;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.PointsFormatter;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Daily earnings screen: a stats header plus a history list split into four tabs. The activity
 * itself is handed to refreshLayout.setOnRefreshLoadMoreListener(this) in initViews and to nesView as its scroll listener, so
 * all tab paging goes through b and a below.
 */
public class ActivityDailyEarn extends BaseActivity implements OnRefreshLoadMoreListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Each view field is assigned by ActivityDailyEarn_ViewBinding's constructor and set back to
     * null by its unbind, so it is only usable between those two calls.
     */
    SmartRefreshLayout refreshLayout;

    NestedScrollView nesView;

    LinearLayout llTitle;
    TextView tvAnswerRate;
    /**
     * refreshStats writes totalDiamond into this view, which is the sum of gift, accept, private
     * and match diamonds, not a count.
     */
    TextView tvNum;//总数
    TextView tvEc;//总价值
    TextView tvTopGiftNum;
    TextView tvDailyMiss;//miss
    TextView tvICCallNum;
    TextView tvAcNum;
    TextView tvAcDiamond;
    TextView tvMsNum;
    TextView tvMsDiamond;
    TextView tvAsRate;
    TextView tvGfNum;
    TextView tvGfDiamond;
    TextView tvPvNum;
    TextView tvPvDiamond;



    LinearLayout llTabs;

    RelativeLayout rlAnswer;//answer
    TextView tvAnswer;
    TextView tvAnswerNum;
    TextView tvAnswerDiamond;
    View vAnswerLine;

    RelativeLayout rlGift;//Gift
    TextView tvGift;
    TextView tvGiftNum;
    TextView tvGiftDiamond;
    View vGiftLine;

    RelativeLayout rlPrivate;
    TextView tvPrivate;
    View vPrivateLine;

    RecyclerView recyclerView;

    View vTop;

    ImageView ivBack;
    ImageView ivTips;

    TextView tvMatchNum;
    TextView tvMatchDiamond;
    TextView tvMatch;
    View vMatchLine;

    /**
     * Created in initViews; refreshAdapter checks for null because it can be reached before that.
     */
    DailyHistroyAdpater adapter;
    // -1: NONE, 0: ANSWER; 1: GIFT_RECV; 2: PRIVATE_CHAT; 3: MATCH_CALL
    private int tabIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_earn;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 格式化钻石数
     */
    private String formatDiamond(int value) {
        // The header shows the raw number next to this formatted form, for example "35 = " plus
        // the formatter's output for 35.
        return PointsFormatter.formatPoints(value);
    }

    /**
     * Switches the current tab and recolors the tab strip. Refresh state is reset only when the
     * index actually changes, but the recoloring runs on every call. Any index other than 0 to 3
     * leaves all colors untouched.
     */
    private void selectTab(int index) {
        //切换tab时重置刷新状态
        if (tabIndex != index) {
            tabIndex = index;
            if (refreshLayout != null) {
                // Stops any refresh or load-more animation left over from the previous tab, then
                // sets the footer's no-more flag from the new tab's paging state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(!hasMoreData());
                // A null list means the manager has nothing loaded for this tab yet, so a refresh
                // is started. A tab that already has a list keeps its cached rows until the user
                // pulls.
                if(getHistoryList()==null)
                {
                    refreshLayout.autoRefresh();
                }
            }
        }
        int textSelectColor = getResources().getColor(R.color.text_selected);
        int textNorColor = getResources().getColor(R.color.text_normal);
        int diamondColor = getResources().getColor(R.color.diamond_color);
        int lineSelectColor = getResources().getColor(R.color.line_selected);
        int lineNorColor = getResources().getColor(R.color.line_normal);
        switch (tabIndex) {
            // In the selected tab, title and count use the selected text color and the diamond
            // text uses its own color. Only the answer and gift tabs have count and diamond views
            // to recolor.
            case 0://Answer
                tvAnswer.setTextColor(textSelectColor);
                tvAnswerNum.setTextColor(textSelectColor);
                tvAnswerDiamond.setTextColor(diamondColor);
                vAnswerLine.setBackgroundColor(lineSelectColor);

                tvGift.setTextColor(textNorColor);
                tvGiftNum.setTextColor(textNorColor);
                tvGiftDiamond.setTextColor(textNorColor);
                vGiftLine.setBackgroundColor(lineNorColor);

                tvPrivate.setTextColor(textNorColor);
                vPrivateLine.setBackgroundColor(lineNorColor);

                tvMatch.setTextColor(textNorColor);
                vMatchLine.setBackgroundColor(lineNorColor);
                break;
            case 1://gift
                tvAnswer.setTextColor(textNorColor);
                tvAnswerNum.setTextColor(textNorColor);
                tvAnswerDiamond.setTextColor(textNorColor);
                vAnswerLine.setBackgroundColor(lineNorColor);

                tvGift.setTextColor(textSelectColor);
                tvGiftNum.setTextColor(textSelectColor);
                tvGiftDiamond.setTextColor(diamondColor);
                vGiftLine.setBackgroundColor(lineSelectColor);

                tvPrivate.setTextColor(textNorColor);
                vPrivateLine.setBackgroundColor(lineNorColor);

                tvMatch.setTextColor(textNorColor);
                vMatchLine.setBackgroundColor(lineNorColor);
                break;
            case 2://private chat
                tvAnswer.setTextColor(textNorColor);
                tvAnswerNum.setTextColor(textNorColor);
                tvAnswerDiamond.setTextColor(textNorColor);
                vAnswerLine.setBackgroundColor(lineNorColor);

                tvGift.setTextColor(textNorColor);
                tvGiftNum.setTextColor(textNorColor);
                tvGiftDiamond.setTextColor(textNorColor);
                vGiftLine.setBackgroundColor(lineNorColor);

                tvPrivate.setTextColor(textSelectColor);
                vPrivateLine.setBackgroundColor(lineSelectColor);

                tvMatch.setTextColor(textNorColor);
                vMatchLine.setBackgroundColor(lineNorColor);
                break;
            case 3://match call
                tvAnswer.setTextColor(textNorColor);
                tvAnswerNum.setTextColor(textNorColor);
                tvAnswerDiamond.setTextColor(textNorColor);
                vAnswerLine.setBackgroundColor(lineNorColor);

                tvGift.setTextColor(textNorColor);
                tvGiftNum.setTextColor(textNorColor);
                tvGiftDiamond.setTextColor(textNorColor);
                vGiftLine.setBackgroundColor(lineNorColor);

                tvPrivate.setTextColor(textNorColor);
                vPrivateLine.setBackgroundColor(lineNorColor);

                tvMatch.setTextColor(textSelectColor);
                vMatchLine.setBackgroundColor(lineSelectColor);
                break;
        }
    }

    /**
     * The layout manager and adapter must exist before refreshLayout starts, because the first
     * refresh's completion event calls refreshAdapter. autoRefresh here, after the listener is
     * set, is what sends the first onRefresh for tab 0.
     */
    private void initViews() {
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter = new DailyHistroyAdpater();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setNoMoreData(false);
        // The activity receives scroll changes to fade the top bar in onScrollChange.
        nesView.setOnScrollChangeListener(this);
    }

    /*
     * 更新统计数据
     */
    private void refreshStats() {
        //读取数据
        int missCallCount = 0;
        int missDiamond = 0;
        int acceptCount = 0;
        int acceptDiamond = 0;
        int giftCount = 0;
        int giftDiamond = 0;
        int privateCount = 0;
        int privateDiamond = 0;
        int matchCallCount = 0;
        int matchDiamond = 0;
        int totalCount = 0;
        int totalDiamond = 0;
        int acceptRate = 0;
        DailyStats stats = LogicVGHistoryMgr.getInstance().getDailyStats();
        if (stats != null) {
            missDiamond = stats.getMissDiamond();
            missCallCount = stats.getMissCallCount();
            acceptCount = stats.getAcceptCount();
            acceptDiamond = stats.getAcceptDiamond();
            giftCount = stats.getGiftCount();
            giftDiamond = stats.getGiftDiamond();
            privateCount = stats.getPrivateCount();
            privateDiamond = stats.getPrivateDiamond();
            matchCallCount = stats.getMatchCallCount();
            matchDiamond = stats.getMatchDiamond();
            totalCount = acceptCount + missCallCount;
            totalDiamond = giftDiamond + acceptDiamond + privateDiamond + matchDiamond;
            acceptRate = stats.getAcceptRate();
        }

        // The same accept rate appears twice: once as a bare number and once with a percent sign.
        tvAnswerRate.setText(acceptRate + "");
        tvAsRate.setText(acceptRate + "%");
        tvTopGiftNum.setText(giftCount + "");
        tvICCallNum.setText(totalCount + "");
        tvAcNum.setText(acceptCount + "");
        tvAcDiamond.setText(acceptDiamond + "");
        tvMsNum.setText(missCallCount + "");
        tvMsDiamond.setText(missDiamond + "");
        tvGfNum.setText(giftCount + "");
        tvGfDiamond.setText(giftDiamond + "");
        tvPvNum.setText(privateCount + "");
        tvPvDiamond.setText(privateDiamond + "");
        tvMatchNum.setText(matchCallCount + "");
        tvMatchDiamond.setText(matchDiamond + "");
        tvNum.setText(totalDiamond + "");
        tvEc.setText("= " + formatDiamond(totalDiamond));

        //拼接miss
        String missStr = ResourceUtils.getStringWithArgs(R.string.daily_earn_missed_format, missCallCount + "", missDiamond + "", formatDiamond(missDiamond));
        tvDailyMiss.setText(missStr);
        tvAnswerNum.setText(acceptCount + "");
        tvAnswerDiamond.setText(acceptDiamond + " = " + formatDiamond(acceptDiamond));
        tvGiftNum.setText(giftCount + "");
        tvGiftDiamond.setText(giftDiamond + " = " + formatDiamond(giftDiamond));
    }

    /**
     * Rebinds the list to whatever the manager holds for the current tab, which may be null. The
     * adapter is told to use its alternate row style only on the gift tab (index 1).
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.setShowType(tabIndex == 1);
            adapter.setData(getHistoryList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectTab(0);
        LogicVGHistoryMgr.getInstance().requestDailyStats();
        //刷新顶部统计
        refreshStats();
        //初始化UI
        initViews();
    }


    /**
     * Returns the manager's list for the current tab, or null when tabIndex is -1 or the manager
     * has none. selectTab treats null as "not loaded yet".
     */
    public List<CallBase> getHistoryList() {
        List<CallBase> list = null;
        switch (tabIndex) {
            case 0:
                list = LogicVGHistoryMgr.getInstance().getHistoryList(2);
                break;
            case 1:
                list = LogicVGHistoryMgr.getInstance().getHistoryList(2000);
                break;
            case 2:
                list = LogicVGHistoryMgr.getInstance().getHistoryList(2001);
                break;
            case 3:
                list = LogicVGHistoryMgr.getInstance().getHistoryList(2002);
                break;
        }
        return list;
    }

    /**
     * Uses the same tab-to-key mapping as getHistoryList. For tabIndex -1 it returns false, which
     * makes callers mark the footer as having no more data.
     */
    private boolean hasMoreData() {
        boolean isHasMore = false;
        switch (tabIndex) {
            case 0:
                isHasMore = LogicVGHistoryMgr.getInstance().hasMore(2);
                break;
            case 1:
                isHasMore = LogicVGHistoryMgr.getInstance().hasMore(2000);
                break;
            case 2:
                isHasMore = LogicVGHistoryMgr.getInstance().hasMore(2001);
                break;
            case 3:
                isHasMore = LogicVGHistoryMgr.getInstance().hasMore(2002);
                break;
        }
        return isHasMore;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (tabIndex) {
            case 0:
                LogicVGHistoryMgr.getInstance().refreshHistory(2);
                break;
            case 1:
                LogicVGHistoryMgr.getInstance().refreshHistory(2000);
                break;
            case 2:
                LogicVGHistoryMgr.getInstance().refreshHistory(2001);
                break;
            case 3:
                LogicVGHistoryMgr.getInstance().refreshHistory(2002);
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (tabIndex) {
            case 0:
                LogicVGHistoryMgr.getInstance().loadMoreHistory(2);
                break;
            case 1:
                LogicVGHistoryMgr.getInstance().loadMoreHistory(2000);
                break;
            case 2:
                LogicVGHistoryMgr.getInstance().loadMoreHistory(2001);
                break;
            case 3:
                LogicVGHistoryMgr.getInstance().loadMoreHistory(2002);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float baseVaule = (float) DisplayUtils.dpToPx(125.0F);
        float value = (float) scrollY / baseVaule;
        if (value > 1f) {
            value = 1f;
        } else if (value < 0) {
            value = 0f;
        }
        vTop.setAlpha(value);
    }

    /**
     * Shared click handler, chosen by view id. Each tab click calls selectTab and then
     * refreshAdapter, so the list swaps at once to the cached rows of the new tab while any
     * refresh started by selectTab runs.
     */
    void onClickBack(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tips:
                // The dialog text is taken from the manager at click time and is shown with
                // cancelable set to false.
                DialogFactory.showHintWithCancelable(this, LogicVGHistoryMgr.getInstance().getTipsContent(), false, new DailyEarnDialogCallback(this));
                break;
            case R.id.rl_answer:
                selectTab(0);
                refreshAdapter();
                break;
            case R.id.rl_gift:
                selectTab(1);
                refreshAdapter();
                break;
            case R.id.rl_private:
                selectTab(2);
                refreshAdapter();
                break;
            case R.id.ll_match://match call
                selectTab(3);
                refreshAdapter();
                break;
            case R.id.tv_ac_history:
                PageRouter.openCallHistory(1);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryEvent(LogicVGHistoryMgr.VideoGameHistoryMgrEvent event) {
        if (event != null) {
            switch (event.getCommandId()) {
                case 82:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(!hasMoreData());
                    }
                    refreshAdapter();
                    break;
                case 170:
                    refreshStats();
                    break;

            }
        }
    }
}
