/*
 * Gives the record list screen GiftRecordMgr as its data source: the base class's load, load-more,
 * emptiness and has-more hooks each delegate to that manager, and rows are drawn by
 * VideoGameChatRecordAdapter. The title comes from diamond_list_title.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.GiftRecordMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecordBaseMgr;
import com.lorrarel.tik.ui.adapter.VGRecordListBaseAdapter;
import com.lorrarel.tik.ui.adapter.VideoGameChatRecordAdapter;
import com.lorrarel.tik.util.ListUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDiamondListActivityVGRecordListBase extends ActivityVGRecordListBase {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVGRecordBaseMgr.VGRecordMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        // Only a non-null event with command 97 ends loading, through finishLoad on the main
        // thread; other commands leave the loading state as it is.
        if (event != null && event.getCommandId() == 97) {
            finishLoad();
        }
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected VGRecordListBaseAdapter createAdapter() {
        return new VideoGameChatRecordAdapter();
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected void loadData() {
        GiftRecordMgr.getInstance().loadRecords();
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected void loadMoreData() {
        GiftRecordMgr.getInstance().loadMoreRecords();
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected boolean isEmpty() {
        return ListUtils.isEmpty(GiftRecordMgr.getInstance().getRecordList());
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected boolean hasMoreData() {
        return GiftRecordMgr.getInstance().hasMoreRecords();
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordListBase
    protected int getTitleResId() {
        return R.string.diamond_list_title;
    }
}
