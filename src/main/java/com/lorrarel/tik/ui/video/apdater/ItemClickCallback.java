package com.lorrarel.tik.ui.video.apdater;

/**
 * Receives the adapter position of a clicked row.
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
