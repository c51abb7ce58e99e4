/*
 * Shows received gifts as square cells, each with an image loaded through GlideUtils and a count.
 * The list changes only through setGifts, which also redraws every row. Until setGifts is called,
 * or while the list is null, there are no rows.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.util.DisplayUtils;

import java.util.ArrayList;

public class RecvGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GiftItem> gifts;

    public void setGifts(ArrayList<GiftItem> gifts) {
        this.gifts = gifts;
        // notifyDataSetChanged makes every visible row rebind from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_gift_layout, null);
        ViewHolder holder = new ViewHolder(v);

        // Each cell is a third of the screen width on both sides: a 1080 px wide screen gives
        // cells of 360 by 360 px.
        int screenWidth = DisplayUtils.getScreenWidthFromContext(TIKChatApp.getInstance());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth/3, screenWidth/3);
        v.setLayoutParams(lp);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Only this adapter's own holder type is bound.
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }

        ViewHolder holder = (ViewHolder) viewHolder;
        // A null list, or a null entry at the position, leaves the holder showing whatever it held
        // before.
        if (gifts == null) {
            return;
        }
        GiftItem giftItem = gifts.get(position);
        if (giftItem == null) {
            return;
        }

        holder.tvCount.setText(giftItem.sum);
        GlideUtils.getInstance().displayViewWithPlaceholder((View) holder.ivGift, giftItem.imageUrl, 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGift;
        TextView tvCount;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
