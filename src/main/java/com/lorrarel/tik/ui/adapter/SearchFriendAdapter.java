/*
 * Shows a list of friends in a RecyclerView, one row per UserInfo, with name, avatar, a call icon
 * picked from the friend's orderStatus and two click targets. setFriends replaces the list and
 * refreshes all rows; a null or empty list, or a null entry, leaves the row without data. Row
 * clicks and the unfollow button are each handed to a listener object that receives this adapter
 * and the row's friend.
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
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<UserInfo> friends;
    public void setFriends(List<UserInfo> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cameo_conversation, null);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder)holder;

        if(this.friends == null || this.friends.size() == 0) {
            return;
        }

        UserInfo friend = this.friends.get(position);
        if(friend == null) {
            return;
        }

        itemHolder.tvName.setText(friend.nickName);
        GlideUtils.getInstance().displayImageWithOptions(itemHolder.ivHeader, friend.headerUrl);

        // Status icon choice: "0" or "1" gives inchat, "2" gives offline, anything else including
        // null gives online; calling equals on the literal keeps a null orderStatus from throwing.
        if("0".equals(friend.orderStatus) || "1".equals(friend.orderStatus)) {
            itemHolder.ivStatus.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.inchat));
        }else if("2".equals(friend.orderStatus)) {
            itemHolder.ivStatus.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.offline));
        }else {
            itemHolder.ivStatus.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.online));
        }
        
        // Both views are hidden on every bind, so the status icon chosen above is not shown;
        // INVISIBLE still keeps their space in the row.
        itemHolder.ivStatus.setVisibility(View.INVISIBLE);
        itemHolder.checkBox.setVisibility(View.INVISIBLE);

        // Only orderStatus "1" shows call_selected; for example "0", "2" or null all show
        // call_chat.
        if(!"1".equals(friend.orderStatus)) {
            itemHolder.ibCall.setImageResource(R.drawable.call_chat);
        }else {
            itemHolder.ibCall.setImageResource(R.drawable.call_selected);
        }

        // A new listener is set on each bind so a recycled row acts on its current friend, not the
        // one it showed before.
        itemHolder.itemView.setOnClickListener(new FriendScanClickListener(this, friend));

        itemHolder.btnUnfollow.setOnClickListener(new FriendRemoveClickListener(this, friend, itemHolder));
    }

    @Override
    public int getItemCount() {
        return this.friends == null ? 0 : this.friends.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        CCCircleImageView ivHeader;
        ImageView ivStatus;
        TextView tvName;
        ImageView ibCall;
        TextView btnUnfollow;
        SlideLayout slidLayout;
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
