/*
 * Card record list screen built on ActivityVGRecordListBase. Its overrides send first-page and
 * next-page loads to CallRecordMgr, answer the empty and has-more checks from the same manager,
 * and supply VideoGameRecordAdapter for rows. When the manager posts command 144, finishLoad is
 * called on the main thread so the base class can finish the pending load.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.CallRecordMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecordBaseMgr;
import com.lorrarel.tik.ui.adapter.VGRecordListBaseAdapter;
import com.lorrarel.tik.ui.adapter.VideoGameRecordAdapter;
import com.lorrarel.tik.util.ListUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCardRecordListActivityVGRecordListBase extends ActivityVGRecordListBase {
    @Override
    protected VGRecordListBaseAdapter createAdapter() {
        return new VideoGameRecordAdapter();
    }

    @Override
    protected void loadData() {
        CallRecordMgr.getInstance().requestRecords();
    }

    @Override
    protected void loadMoreData() {
        CallRecordMgr.getInstance().requestMoreRecords();
    }

    @Override
    protected boolean isEmpty() {
        // Emptiness is read from the manager's stored records, not from the adapter.
        return ListUtils.isEmpty(CallRecordMgr.getInstance().getRecords());
    }

    @Override
    protected boolean hasMoreData() {
        // The more-data flag also comes from the manager, so it reflects the last response the
        // manager handled.
        return CallRecordMgr.getInstance().hasMore();
    }

    @Override
    protected int getTitleResId() {
        return R.string.card_record_list_title;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameRecordMgrEvent(LogicVGRecordBaseMgr.VGRecordMgrEvent event) {
        ULog.logSimple("onVideoGameRecordMgrEvent");
        if (event == null) {
            return;
        }
        // Only command 144 completes a load. Other ids, including 145, which the detail screen
        // reloads on, are ignored.
        switch (event.getCommandId()) {
            case 144:
                finishLoad();
                break;
            default:
                break;
        }
    }
}
