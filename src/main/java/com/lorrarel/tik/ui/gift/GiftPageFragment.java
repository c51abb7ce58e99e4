/*
 * Shows gifts as pages of a ViewFlow with a circle indicator; each page is a three-column grid
 * backed by a GiftPageAdapter, and taps go to GiftItemClickListener. When its view is created it
 * reads the gift manager's list, and if that list is empty it asks the manager to fetch gifts.
 * When the manager posts an event with command id 144, it reads the list again and builds the
 * pages. The roomGift, askGift and userId fields are set through setters or the newInstance
 * argument; the click listener reads them to choose between sending and requesting a gift.
 */
package com.lorrarel.tik.ui.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CircleFlowIndicator;
import com.lorrarel.tik.ui.widget.ViewFlow;
import com.lorrarel.tik.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 礼物 framgent
 */
public class GiftPageFragment extends BaseFragment implements GiftPageAdapter.PageListener {
    /**
     * Target user id, filled from the "send2UserID" argument in onCreate or by setUserId, and
     * passed to every send or request.
     */
    String userId;             //当前人的id
    private String tag = null;
    private List<GiftItem> gifts = null;  //礼物
    /**
     * When true, taps send the gift directly with no call info needed.
     */
    boolean roomGift = false;             //直播间
    /**
     * Only read outside room mode, where true turns a tap into a gift request plus an
     * AskGiftEvent.
     */
    boolean askGift = false;
    GridView gridView = null;              //网格布局
    View rootView;                         //布局文件
    ViewFlow viewFlow;                      //礼物分页容器
    FragmentListener listener;              //Fragment接口
    FlowPagerAdapter flowAdapter;
    /**
     * Gifts per page, passed to each GiftPageAdapter and used by toGiftIndex, so both agree on
     * which gifts each page holds.
     */
    final int pageSize = 6;                 //页容量
    ArrayList<GiftPageAdapter> pageAdapters = new ArrayList<GiftPageAdapter>();


    public interface FragmentListener {
    }

    //加载礼物
    private void loadGifts() {
        //从礼物Mgr中获取礼物
        gifts = LogicVGGiftMgr.getInstance().getGifts();

        // An empty list triggers a fetch; the pages are built later, when the manager's 144 event
        // calls refreshGifts.
        if (ListUtils.isEmpty(gifts)) {
            //请求得到所需要的礼物
            LogicVGGiftMgr.getInstance().requestGifts();
        }
    }

    //构造page
    private void buildPages() {
        //清除已有的page
        if (viewFlow.getChildCount() > 0) {
            // Clearing first stops a rebuild, such as one after a second 144 event, from stacking
            // new pages on old ones.
            viewFlow.removeAllViews();
        }
        //设置GiftPageAdapter共用的礼物
        GiftPageAdapter.setSharedGifts(gifts);
        //获取新加载进来的礼物大小
        int gSize = gifts.size();
        // Ceiling division: 13 gifts at six per page gives (13 + 5) / 6 = 3 pages, the last
        // holding one gift.
        int pgSize = (gSize + pageSize - 1) / pageSize;

        // 1. 创建页适配器
        flowAdapter = new FlowPagerAdapter();

        // 2. 创建同步指示器
        CircleFlowIndicator indicator = rootView.findViewById(R.id.gift_indicator);
        indicator.setRadius(2.5f);
        indicator.setSelfSeparation(2.0f);

        // 3. 将指示器加入flow
        viewFlow.setFlowIndicator(indicator);

        // Each page gets its own grid, adapter and click listener that share the page index, so
        // cell taps map to the right gift.
        for (int pageIndex = 0; pageIndex < pgSize; pageIndex++) {
            //获取视图
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_gift_page, null);
            GridView grid = view.findViewById(R.id.gift_grid_view);
            //设置网格布局的行列数量
            grid.setNumColumns(3);
            grid.setLongClickable(true);
            pageAdapters = new ArrayList<GiftPageAdapter>();
            //新建
            GiftPageAdapter adapter = new GiftPageAdapter(getActivity(), pageIndex, pageSize, this);
            //设置Adapter
            grid.setAdapter(adapter);
            pageAdapters.add(adapter);
            //设置点击的相应
            grid.setOnItemClickListener(new GiftItemClickListener(this, pageIndex));
            //将view加入adapter中
            flowAdapter.addView(view);
        }
        //设置Adapter
        viewFlow.setAdapter(flowAdapter);
        // Each rebuild starts back on the first page.
        viewFlow.setSelection(0);
        viewFlow.postInvalidate();
    }

    //创建对象
    public static GiftPageFragment newInstance(String userId) {
        Bundle arguments = new Bundle();
        // This key is read back in onCreate, so the two must match.
        arguments.putString("send2UserID", userId);
        GiftPageFragment fragment = new GiftPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    //刷新缓存
    private void refreshGifts() {
        gifts = LogicVGGiftMgr.getInstance().getGifts();
        // The manager is read again instead of trusting the field, so a rebuild driven by an event
        // sees newly fetched gifts.
        if (ListUtils.isEmpty(gifts)) {
            loadGifts();
        } else {
            buildPages();
        }
    }
    public void setAskGift(boolean ask) {
        askGift = ask;
    }
    public void setUserId(String userid) {
        userId = userid;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //初始化
        if (activity instanceof FragmentListener) {
            // Stored only when the host activity implements FragmentListener; otherwise the field
            // stays null.
            listener = (FragmentListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取加载的数据
        if (getArguments() != null) {
            // When arguments exist, this replaces any userId set earlier through setUserId, even
            // with null if the key is absent.
            userId = getArguments().getString("send2UserID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateView(inflater, parent, savedInstanceState);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    /*** 礼物mgr事件回复 */
    @Subscribe
    public void onRecvList(LogicVGGiftMgr.GiftMgrEvent event) {
        // Other manager events are ignored; only this command id leads to the list being read
        // again.
        if (event.getCommandId() == 144) {
            refreshGifts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setRoomGift(boolean room) {
        roomGift = room;
    }

    //布局文件内容加载
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 1. 加载布局
        rootView = layoutInflater.inflate(R.layout.fragment_gift_page, viewGroup, false);

        // 2. 获取FlowView
        viewFlow = rootView.findViewById(R.id.gift_view_flow);

        // 3. 刷新缓存
        refreshGifts();

        // 4. 返回加载的view
        return rootView;
    }
    // 全局下标 = 页码 * 页容量 + 页内下标
    int toGiftIndex(int pageIndex, int index) {
        // Same formula as GiftPageAdapter.toGlobalIndex: page 1, cell 5 gives 5 + 1 * 6 = 11.
        return index + pageIndex * pageSize;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }
}
