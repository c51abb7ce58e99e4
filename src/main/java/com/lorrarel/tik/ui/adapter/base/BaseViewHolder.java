package com.lorrarel.tik.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base holder that fills its annotated view fields through ButterKnife on construction and can
 * name one view as the row's click target for BaseRecyclerAdapter.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Stays null unless set, in which case the adapter attaches no item click to the row.
     */
    private View clickableView;

    public abstract void bindData(T t, int i);

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public View getClickableView() {
        return this.clickableView;
    }

    public void setClickableView(View clickableView) {
        this.clickableView = clickableView;
    }
}
