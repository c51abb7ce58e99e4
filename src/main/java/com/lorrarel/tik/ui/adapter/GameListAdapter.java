/*
 * Shows a numbered list of TruthItem titles in a RecyclerView. The adapter keeps the array and the
 * empty view given to its constructor. Each holder sets up one GameItemClickListener when it is
 * created; on click, that listener looks up the item by position and hides this same empty view. A
 * null array gives zero rows.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.request.TruthItem;
import com.lorrarel.tik.util.ArrayUtils;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameItemHolder> {

    TruthItem[] items;
    Context context;

    View emptyView;

    public GameListAdapter(Context context, TruthItem[] items, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public GameItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root element are
        // not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_truth_layout, null);
        return new GameItemHolder(v);
    }

    @Override
    public void onBindViewHolder(GameItemHolder viewHolder, int position) {
        if (position < 0 || ArrayUtils.isEmptyArray(items) || position >= items.length) {
            return;
        }
        final GameItemHolder holder = viewHolder;
        TruthItem item = items[position];

        if (holder == null || item == null) {
            return;
        }
        // Rows are numbered from one: position 0 shows "1".
        holder.indexText.setText(position + 1 + "");
        holder.titleText.setText(item.getTitle());
    }

    class GameItemHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView titleText;

        public GameItemHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.index_tv);
            titleText = itemView.findViewById(R.id.title_tv);
            // There is one listener per holder rather than per bind. It reads the position when
            // clicked, so rebinding needs no new listener.
            itemView.setOnClickListener(new GameItemClickListener(this, GameListAdapter.this));
        }
    }
}
