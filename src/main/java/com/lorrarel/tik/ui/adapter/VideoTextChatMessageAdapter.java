/*
 * Keeps a growable list of chat UMessage entries and shows each as an avatar, the content and,
 * when present, a translated text. addMessage creates the list on first use and appends to it, and
 * clearMessages empties it in place. Both redraw every row with notifyDataSetChanged, and
 * getItemCount and onBindViewHolder read the same list.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

public class VideoTextChatMessageAdapter extends RecyclerView.Adapter<VideoTextChatMessageAdapter.TouziItemHolder> {


    /**
     * Stays null until the first addMessage, which is why getItemCount and clearMessages check for
     * null.
     */
    private ArrayList<UMessage> messages;

    @Override
    public void onBindViewHolder(TouziItemHolder holder, int position) {
        if (position < 0 || ListUtils.isEmpty(messages) || position >= messages.size()) {
            return;
        }

        UMessage message = messages.get(position);

        if (message == null || holder == null) {
            return;
        }

        GlideUtils.getInstance().displayImageWithOptions(holder.header, message.getSender().avatarId);
        holder.tvDesc.setText(message.getContent());

        // The translation row is hidden when the translation is empty and shown otherwise. Both
        // states are set explicitly so a reused holder does not keep the previous message's state.
        if (StringUtils.isEmpty(message.getTranslateContent())) {
            holder.tvTranslate.setVisibility(View.GONE);
        } else {
            holder.tvTranslate.setVisibility(View.VISIBLE);
            holder.tvTranslate.setText(message.getTranslateContent());
        }
    }

    public void clearMessages() {
        if (messages != null) {
            messages.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public TouziItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView assigns default layout params
        // when it adds the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touzi_item, null);
        return new TouziItemHolder(v);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void addMessage(UMessage message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // A null message is stored and counted, but onBindViewHolder returns early for it.
        messages.add(message);
        notifyDataSetChanged();
    }

    static class TouziItemHolder extends RecyclerView.ViewHolder {
        CCCircleImageView header;
        TextView tvDesc;
        TextView tvTranslate;

        TouziItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
