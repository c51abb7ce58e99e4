package com.lorrarel.tik.ui.video.apdater;

import android.view.View;

/**
 * Per-row click listener that forwards its fixed position to the adapter's item callback, and does
 * nothing when no callback is set.
 */
class ItemClickListener implements View.OnClickListener {
    final BaseVideoAdapter adapter;
    final int position;

    ItemClickListener(BaseVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getItemClickListener() != null) {
            adapter.getItemClickListener().onItemClick(position);
        }
    }
}
