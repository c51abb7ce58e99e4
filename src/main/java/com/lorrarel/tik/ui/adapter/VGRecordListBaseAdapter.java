/*
 * Base for lists of game records: subclasses supply the records, the title text for each and the
 * action for a clicked record, and this class binds each RecordItem to a row showing its offset,
 * title and start time. The record list is fetched from loadRecords on every count and every bind,
 * so the rows reflect whatever that method returns at the time.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.RecordItem;
import com.lorrarel.tik.util.TimeUtils;

import java.util.List;

public abstract class VGRecordListBaseAdapter extends RecyclerView.Adapter<VGRecordListBaseAdapter.UserLevelViewHolder> {

    protected abstract List<RecordItem> loadRecords();

    protected abstract String getRecordTitle(RecordItem record);

    // Called when a record row is clicked.
    protected abstract void showMessage(String hId);

    @Override
    public void onBindViewHolder(VGRecordListBaseAdapter.UserLevelViewHolder userLevelHolder, int position) {
        List<RecordItem> records = loadRecords();
        // A null list, or a position past the end after the list shrank, leaves the row as it was
        // instead of throwing.
        if(position < 0 || records == null || position >= records.size()) {
            return;
        }

        RecordItem record = records.get(position);
        if(record == null) {
            return;
        }

        userLevelHolder.tvNum.setText(record.offset);
        userLevelHolder.tvTitle.setText(getRecordTitle(record));
        // startTime is formatted as month-day and 24-hour time, for example 03-07 14:05:09.
        userLevelHolder.tvDate.setText(TimeUtils.formatMillisString(record.startTime, "MM-dd HH:mm:ss"));

        // The listener receives the list used for this bind and reads the clicked position later,
        // at click time.
        userLevelHolder.itemView.setOnClickListener(new RecordClickListener(this, records, userLevelHolder));
    }

    @Override
    public UserLevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_record, viewGroup, false);
        return new UserLevelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<RecordItem> records = loadRecords();
        return records == null ? 0 : records.size();
    }

    public static class UserLevelViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvNum;
        TextView tvDate;
        TextView tvDateSeparator;

        public UserLevelViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
