/*
 * Handles a click on a record row by looking up the clicked record in the list captured at bind
 * time and handing its hId to the adapter's showMessage.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.RecordItem;

import java.util.List;

class RecordClickListener implements View.OnClickListener {
    final VGRecordListBaseAdapter adapter;
    final List               records;
    final VGRecordListBaseAdapter.UserLevelViewHolder holder;

    RecordClickListener(VGRecordListBaseAdapter adapter, List list, VGRecordListBaseAdapter.UserLevelViewHolder holde) {
        this.adapter  = adapter;
        this.records = list;
        this.holder  = holde;
    }

    @Override
    public void onClick(final View view) {
        // The position is read at click time, not bind time; a negative value such as
        // RecyclerView.NO_POSITION means the row is not bound, so the click is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        RecordItem record = (RecordItem)records.get(position);
        adapter.showMessage(record.hId);
    }
}
