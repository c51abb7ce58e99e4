/*
 * Holds three ImageView references and one TextView that VideoListAdapter$ViewHolder_ViewBinding
 * assigns by id and sets to null on unbind.
 */
package com.lorrarel.tik.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class VideoListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageView btnPlay;
    ImageView ivSelect;
    TextView tvTime;

    protected VideoListAdapter$ViewHolder() {
        super(null);
    }
}
