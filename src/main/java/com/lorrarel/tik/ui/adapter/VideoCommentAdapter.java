/*
 * Lists the comments of one video without keeping a copy: getItemCount and onBindViewHolder each
 * fetch the list from LogicVideoCommentMgr by the videoId given at construction. The manager's
 * list and this adapter's notifications must stay in step, because the count and the bound entry
 * are read at different moments. Each row shows the author avatar, an "@"-prefixed name, the
 * weekday of the creation time, the text and, for replies, the quoted target.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.api.CommentItem;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String videoId;

    public VideoCommentAdapter(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int getItemCount() {
        List<CommentItem> list = LogicVideoCommentMgr.getInstance().getCommentList(videoId);
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView assigns default layout params
        // when it adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        List<CommentItem> list = LogicVideoCommentMgr.getInstance().getCommentList(videoId);
        if (list == null) {
            return;
        }

        final CommentItem item = list.get(position);

        if (item == null) {
            return;
        }
        // createTime must hold a decimal number; Long.parseLong throws NumberFormatException on
        // anything else, including null.
        long millis = Long.parseLong(item.getCreateTime());
        // The EEEE pattern yields only the full weekday name, such as Monday, without day of
        // month, month or year.
        String dateStr = TimeUtils.newDateFormat("EEEE").format(Long.valueOf(millis));

        viewHolder.tvTime.setText(dateStr);
        viewHolder.tvNickname.setText("@" + item.getAuthorName());
        viewHolder.tvContent.setText(item.getText());

        GlideUtils.getInstance().displayImageWithOptions(viewHolder.userHead, item.getAuthorUrl());

        // the quoted source comment is shown only for replies
        if (StringUtils.isEmpty(item.getTargetId())) {
            viewHolder.sourceLayout.setVisibility(View.GONE);
        } else {
            // The visible state is set explicitly because a recycled holder may still be GONE from
            // an earlier non-reply comment.
            viewHolder.sourceLayout.setVisibility(View.VISIBLE);
            viewHolder.tvSourceNickName.setText(item.getTargetName());
            viewHolder.tvSourceContent.setText(item.getTargetText());

        }

        // A new listener on each bind carries the current comment, so a reused row reports the
        // comment it now shows.
        viewHolder.itemView.setOnClickListener(new VideoCommentItemClickListener(this, item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userHead;
        TextView tvNickname;
        TextView tvTime;
        TextView tvContent;
        TextView tvSourceNickName;
        TextView tvSourceContent;
        RelativeLayout sourceLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
