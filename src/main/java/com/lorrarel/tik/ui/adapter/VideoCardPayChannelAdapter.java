/*
 * Shows an array of ChannelInfo entries as rows, each with a name, a logo and a check box, and
 * tracks one selected index. setItems swaps the array and redraws every row. onBindViewHolder
 * checks only the row whose position equals selectedPosition, and it attaches click listeners that
 * receive this adapter and the holder. getSelectedItem maps the index back to an entry.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.util.ArrayUtils;

public class VideoCardPayChannelAdapter extends RecyclerView.Adapter<VideoCardPayChannelAdapter.UserLevelViewHolder> {

    private ChannelInfo[] items;

    /**
     * Starts at 0, so the first entry counts as selected until something changes this
     * package-private field; setItems does not reset it.
     */
    int selectedPosition=0;

    public ChannelInfo getSelectedItem(){
        if(ArrayUtils.isEmptyArray(items)){
            return null;
        }
        // An index left over from a longer array yields null. For example, with 3 items and
        // selectedPosition 3, the bounds test fails.
        if(items.length>selectedPosition && selectedPosition>=0) {
            return items[selectedPosition];
        }
        return null;
    }

    public ChannelInfo[] getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(UserLevelViewHolder holder, final int position) {
        if (position < 0 || items == null || position >= items.length) {
            return;
        }
        final ChannelInfo channel = items[position];
        if (channel == null) {
            return;
        }
        holder.tvTitle.setText("" + channel.getName());

        GlideUtils.getInstance().displayImageWithOptions(holder.iv, channel.getLogo());

        // Both branches are needed because holders are reused; without the false branch a recycled
        // row could keep an earlier check.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(new VideoCardPayChannelSelectListener(this,holder));

        holder.itemView.setOnClickListener(new VideoCardPayChannelClickListener(this,holder));
    }

    @Override
    public UserLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_card_pay_channel,parent,false);
        return new UserLevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.isEmptyArray(items)?0:items.length;
    }


    public void setItems(final ChannelInfo[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class UserLevelViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox checkBox;
        ImageView iv;

        public UserLevelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
