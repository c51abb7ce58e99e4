/*
 * Base row holder that keeps its item view and runs ButterKnife binding on itself in the
 * constructor, so subclass view fields are filled before any bind call.
 */
package com.lorrarel.tik.ui.video.apdater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private View itemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void bind(T item, int position);
}
