/*
 * Generic RecyclerView adapter that holds a list of items, inflates the same layout for every row,
 * and leaves holder creation to subclasses. On bind, each item and its position go to the holder,
 * then a fresh ItemClickListener is attached that reports that position to the adapter's
 * item-click callback. A null list counts as empty.
 */
package com.lorrarel.tik.ui.video.apdater;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseVideoAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {
    private List<T> data;
    private ItemClickCallback itemClickListener;

    /**
     * Assumes data is non-null and the position is in range; RecyclerView only asks for positions
     * below getItemCount.
     */
    private T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        this.data = data;
        // RecyclerView throws if notified during layout or scrolling; the exception is logged
        // and the notification is posted to run after the current pass.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        }
    }

    public List<T> getData() {
        return data;
    }

    public ItemClickCallback getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Drops the list reference without notifying RecyclerView; getItemCount reports 0 from then
     * on.
     */
    protected void clearData() {
        this.data = null;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (getData() != null) {
            return getData().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.bind(getItem(position), position);
        if (holder.getItemView() != null) {
            // A new listener per bind captures the position at bind time, so a row that moves
            // without being rebound reports its old position.
            holder.getItemView().setOnClickListener(new ItemClickListener(this, position));
        }
    }

    protected abstract H createViewHolder(View itemView);

    protected abstract int getLayoutId();

}
