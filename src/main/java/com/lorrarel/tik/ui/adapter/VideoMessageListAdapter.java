/*
 * Shows a list of UMessage entries, each with the sender's avatar and nickname, the content text
 * and a yy/MM/dd date. setMessages replaces the list and redraws all rows. onBindViewHolder first
 * restores the default layout; then, for type 5 messages with a thumbnail URL, it shows the image
 * and moves the date from tvDate to tvDate2. Avatar taps and row taps go to two separate
 * listeners, each built with the bound message.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import java.util.List;

public class VideoMessageListAdapter extends RecyclerView.Adapter<VideoMessageListAdapter.UserLevelViewHolder> {


    /**
     * Held by reference exactly as passed to setMessages, and read directly by getItemCount and
     * onBindViewHolder.
     */
    private List<UMessage> messages;

    @Override
    public void onBindViewHolder(UserLevelViewHolder holder, final int position) {
        if (position < 0 || messages == null || position >= messages.size()) {
            return;
        }

        final UMessage message = messages.get(position);

        if (message == null) {
            return;
        }

        holder.tvDesc.setText(message.getContent());
        holder.tvTitle.setText(message.getSender().nickname);
        holder.tvDate.setText(TimeUtils.formatMillisString(message.getMsgTime(), "yy/MM/dd"));
        GlideUtils.getInstance().displayImageWithOptions(holder.header, message.getSender().avatarId);
        // These three resets come first because holders are reused; a row that earlier showed a
        // thumbnail would otherwise keep the image and the second date.
        holder.ivImage.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.VISIBLE);
        holder.tvDate2.setVisibility(View.GONE);
        // messages of type 5 may carry a thumbnail image
        if (message.getType() == 5) {
            // A type 5 message with an empty thumbnail URL keeps the default layout: no image, and
            // the date in tvDate.
            if (StringUtils.isEmpty(message.getThumbnailUrl())) {
                holder.ivImage.setVisibility(View.GONE);
            } else {
                holder.ivImage.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().displayImageWithOptions(holder.ivImage, message.getThumbnailUrl());
                holder.tvDate.setVisibility(View.GONE);
                holder.tvDate2.setVisibility(View.VISIBLE);
                holder.tvDate2.setText(TimeUtils.formatMillisString(message.getMsgTime(), "yy/MM/dd"));
            }
        }

        // Both listeners get this adapter and the message rather than the position, so they act on
        // the entry bound here.
        holder.header.setOnClickListener(new VideoMessageSenderClickListener(this, message));

        holder.itemView.setOnClickListener(new VideoMessageAttachClickListener(this,message));

    }

    @Override
    public UserLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_message_list, parent, false);
        return new UserLevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(messages) ? 0 : messages.size();
    }


    public void setMessages(final List<UMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public static class UserLevelViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvDate;
        TextView tvDate2;
        CCCircleImageView header;
        RoundedImageView ivImage;

        public UserLevelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
