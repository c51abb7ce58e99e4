/*
 * Swipe-action handler for a call history row. It deletes the one call it was built with through
 * LogicVGHistoryMgr, then closes the row's slide layout.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.ui.adapter.CallHistoryAdapter.UserLevelViewHolder;

import java.util.ArrayList;
import java.util.List;

class CallHistoryDeleteListener implements OnClickListener {

    final CallHistoryAdapter adapter;
    final CallBase call;
    final UserLevelViewHolder holder;

    CallHistoryDeleteListener(final CallHistoryAdapter adapter, final CallBase call,
                              final UserLevelViewHolder holder) {
        this.adapter = adapter;
        this.call = call;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // deleteHistory takes a list, so the single captured call is wrapped in a new one-element
        // list and passed with the adapter's callType.
        List<CallBase> delList = new ArrayList<>();
        delList.add(call);
        LogicVGHistoryMgr.getInstance().deleteHistory(adapter.callType, delList);
        // After deleting, the holder's slide layout is closed so the swiped row does not stay
        // open.
        holder.slidLayout.close();
    }
}
