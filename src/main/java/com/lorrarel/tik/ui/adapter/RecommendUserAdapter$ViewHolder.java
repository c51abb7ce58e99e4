/*
 * Holds the views of one recommended-user row. The constructor only stores the item view, so the
 * fields stay null until a binding object fills them.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class RecommendUserAdapter$ViewHolder extends RecyclerView.ViewHolder {

    ImageView headerImage;
    TextView tvUsername;
    TextView tvContactname;
    TextView btn_oprate;
    ImageView btn_send;
    ImageButton status;

    protected RecommendUserAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
