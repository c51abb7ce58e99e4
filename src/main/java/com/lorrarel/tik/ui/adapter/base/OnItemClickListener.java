/*
 * Callback that BaseRecyclerAdapter calls with the position of a clicked row.
 */
package com.lorrarel.tik.ui.adapter.base;

public interface OnItemClickListener {
    void onItemClick(int i);
}
