/*
 * Tap handler that selects a pay channel row. It stores the row's current adapter position in
 * selectedPosition, checks the row's box at once, and redraws every row.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.ui.adapter.VideoCardPayChannelAdapter.UserLevelViewHolder;

class VideoCardPayChannelSelectListener implements OnClickListener {

    final VideoCardPayChannelAdapter adapter;
    final UserLevelViewHolder holder;

    VideoCardPayChannelSelectListener(VideoCardPayChannelAdapter adapter, UserLevelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = holder.getAdapterPosition();
        // The box is checked right away, before notifyDataSetChanged rebinds the rows.
        holder.checkBox.setChecked(true);
        adapter.notifyDataSetChanged();
    }
}
