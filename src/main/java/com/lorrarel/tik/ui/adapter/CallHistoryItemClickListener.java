/*
 * Tap handler for a call history row. While the row is slid, a tap is ignored. When the adapter's
 * filterMode is set to something other than "normal", the tap toggles that row in the adapter's
 * shared records selection and posts the selection on EventBus. Otherwise it opens the call chat
 * page for the captured call's user id.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.CallHistoryAdapter.UserLevelViewHolder;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class CallHistoryItemClickListener implements OnClickListener {

    final CallHistoryAdapter adapter;
    final UserLevelViewHolder holder;
    final CallBase call;
    final List list;

    CallHistoryItemClickListener(final CallHistoryAdapter adapter, final UserLevelViewHolder holder,
                                 final CallBase call, final List list) {
        this.adapter = adapter;
        this.holder = holder;
        this.call = call;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // Any slide state other than 0 ends the tap here, before selection or navigation.
        if (0 != holder.slidLayout.getSlideState()) { //已滑动
            return;
        }

        // Selection mode applies only when filterMode is neither "normal" nor empty by
        // StringUtils.isEmpty.
        if (!"normal".equals(adapter.filterMode) && !StringUtils.isEmpty(adapter.filterMode)) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
            // current position, which the next check rejects before list.get is called.
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            CallBase callBase = (CallBase)list.get(position);
            // Toggle example: with records empty, a tap on the item at position 2 checks the box
            // and adds that item. A second tap finds it in records, unchecks the box and removes
            // it.
            if (adapter.records.contains(callBase)){
                holder.checkBox.setChecked(false);
                adapter.records.remove(callBase);
            }else{
                holder.checkBox.setChecked(true);
                if (!adapter.records.contains(callBase)){
                    adapter.records.add(callBase);
                }
            }
            // Subscribers get adapter.records after the toggle, so they see the updated selection.
            EventBus.getDefault().post(adapter.records);
            return;
        }

        PageRouter.openScanCallChat(call.uId);
    }
}
