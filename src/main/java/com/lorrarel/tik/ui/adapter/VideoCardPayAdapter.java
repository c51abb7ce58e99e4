/*
 * Lists Product entries as rows with their points and amount, built from an array that setItems
 * replaces, which also refreshes every row. The button and the row each get a separate listener
 * object built with this adapter and the row's Product.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.util.ArrayUtils;

public class VideoCardPayAdapter extends RecyclerView.Adapter<VideoCardPayAdapter.UserLevelViewHolder> {

    private Product[] items;

    @Override
    public void onBindViewHolder(VideoCardPayAdapter.UserLevelViewHolder levelHolder, int position) {
        // A null array, or a position past its end after the array was swapped, leaves the row
        // unchanged.
        if(position < 0 || this.items == null || position >= this.items.length) {
            return;
        }

        Product item = this.items[position];
        if(item == null) {
            return;
        }

        // Concatenating with "" turns the value into a String, so the CharSequence form of setText
        // is used.
        levelHolder.tvNum.setText("" + item.getPoints());
        levelHolder.btn.setText(item.getAmount());

        levelHolder.btn.setOnClickListener(new VideoCardPayClickListener(this, item));

        levelHolder.itemView.setOnClickListener(new VideoCardPayConfirmListener(this, item));
    }

    @Override
    public VideoCardPayAdapter.UserLevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_pay, viewGroup, false);
        return new VideoCardPayAdapter.UserLevelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero whenever ArrayUtils reports the array empty, otherwise its length.
        return ArrayUtils.isEmptyArray(this.items) ? 0 : this.items.length;
    }

    public void setItems(Product[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class UserLevelViewHolder extends RecyclerView.ViewHolder {

        TextView tvNum;
        Button btn;

        public UserLevelViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
