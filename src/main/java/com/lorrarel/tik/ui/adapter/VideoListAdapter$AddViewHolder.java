/*
 * Holds the btnAdd image view that VideoListAdapter$AddViewHolder_ViewBinding sets and clears.
 */
package com.lorrarel.tik.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class VideoListAdapter$AddViewHolder extends RecyclerView.ViewHolder {
    ImageView btnAdd;

    protected VideoListAdapter$AddViewHolder() {
        super(null);
    }
}
