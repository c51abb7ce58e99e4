/*
 * RecyclerView adapter base that holds a list of items, inflates each row from a layout id the
 * subclass picks per view type, and leaves holder construction to the subclass. On bind it wires a
 * BaseItemClickListener onto the holder's clickable view, if it has one, and then calls bindData
 * with the item and position, so item clicks reach whatever OnItemClickListener is set at that
 * moment.
 */
package com.lorrarel.tik.ui.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {
    private List<T> data;
    private OnItemClickListener itemClickListener;

    protected abstract H createViewHolder(View view, int i);

    protected abstract int getItemLayoutId(int i);

    private T getItem(int position) {
        return this.data.get(position);
    }

    /**
     * Keeps the given list itself rather than a copy made here and rebinds every row; a null list
     * shows no rows because getItemCount returns 0.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    public OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, as RecyclerView attaches rows itself, while
        // the parent still supplies layout params.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(H h, int position) {
        T item = getItem(position);
        if (h.getClickableView() != null) {
            // A fresh listener on each bind holds the position the row had when it was bound.
            h.getClickableView().setOnClickListener(new BaseItemClickListener(this, position));
        }
        h.bindData(item, position);
    }

    @Override
    public int getItemCount() {
        if (getData() != null) {
            return getData().size();
        }
        return 0;
    }
}
