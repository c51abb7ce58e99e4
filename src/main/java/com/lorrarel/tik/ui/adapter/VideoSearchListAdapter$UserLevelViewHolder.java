/*
 * Holds the tvTitle TextView and the header CCCircleImageView that
 * VideoSearchListAdapter$UserLevelViewHolder_ViewBinding assigns and clears.
 */
package com.lorrarel.tik.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class VideoSearchListAdapter$UserLevelViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    CCCircleImageView header;

    protected VideoSearchListAdapter$UserLevelViewHolder() {
        super(null);
    }
}
