/*
 * View holder for a comment row with references to avatar, name, date, comment text and a
 * separator view, which the binding class fills and clears.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UserCommentAdapter$UserCommentHolder extends RecyclerView.ViewHolder {
    ImageView ivHeader;
    TextView tvName;
    TextView tvDate;
    TextView tvComment;
    View vSplider;
    
    protected UserCommentAdapter$UserCommentHolder() {
        super(null);
    }
}
