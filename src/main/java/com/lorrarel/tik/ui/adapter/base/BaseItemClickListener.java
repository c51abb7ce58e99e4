/*
 * Row click handler that BaseRecyclerAdapter attaches while binding and that forwards the bound
 * position to the adapter's item listener.
 */
package com.lorrarel.tik.ui.adapter.base;

import android.view.View;

class BaseItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    BaseItemClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item listener is looked up at click time, so one set after binding still gets
        // clicks; with none set the click is dropped.
        if (this.adapter.getItemClickListener() != null) {
            this.adapter.getItemClickListener().onItemClick(this.position);
        }
    }
}
