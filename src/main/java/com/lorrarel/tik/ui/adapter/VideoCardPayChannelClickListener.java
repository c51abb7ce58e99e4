/*
 * Tap handler for a pay channel row. It records the row's current adapter position as the
 * adapter's selectedPosition and redraws the list.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.ui.adapter.VideoCardPayChannelAdapter.UserLevelViewHolder;

class VideoCardPayChannelClickListener implements OnClickListener {

    final VideoCardPayChannelAdapter adapter;
    final UserLevelViewHolder holder;

    VideoCardPayChannelClickListener(VideoCardPayChannelAdapter adapter, UserLevelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time. It is -1 when the holder has no
        // current position.
        adapter.selectedPosition = holder.getAdapterPosition();
        // A full refresh rebinds every row, so both the previous and the new selection are
        // redrawn.
        adapter.notifyDataSetChanged();
    }
}
