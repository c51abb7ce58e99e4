/*
 * Supplies the dynamic video feed list from VideoGameNoticeMgr's notice list. That list is fetched
 * afresh on every count and bind, and the adapter keeps no copy of its own. Each card shows the
 * video thumbnail and the sender's avatar and nickname, along with like, comment and share counts
 * from LogicVideoCommentMgr. Each card also gets new click listeners that carry either the video
 * or its position.
 */
package com.lorrarel.tik.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.util.DisplayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Host activity, which ShareClickListener hands to LogicShareMgr when sharing a video.
    */
   public Activity activity;

   public DynamicAdapter(Activity activity) {
      this.activity = activity;
   }

   @Override
   public int getItemCount() {
      // A null notice list counts as empty, giving zero rows.
      List list = VideoGameNoticeMgr.getInstance().getNoticeList();
      int count;
      if (list == null) {
         count = 0;
      } else {
         count = list.size();
      }

      return count;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      DynamicAdapter.ViewHolder holder = (DynamicAdapter.ViewHolder)viewHolder;
      List list = VideoGameNoticeMgr.getInstance().getNoticeList();
      if (list == null) {
         return;
      }

      // position indexes the same list that getItemCount sized. A null entry returns early, so a
      // recycled card keeps whatever it showed before.
      VideoItem video = (VideoItem)list.get(position);
      if (video == null) {
         return;
      }

      GlideUtils.getInstance().displayImageWithOptions(holder.ivBg, video.getThumbUrl());
      GlideUtils.getInstance().displayImageWithOptions(holder.ivHeader, video.getSender().getAvatarUrl());
      holder.tvNickname.setText(video.getSender().getNickName());
      Drawable drawable;
      // The like state picks the icon: ic_dynamic_2 when the video is liked, ic_dynamic otherwise.
      // setBounds to the intrinsic size is needed because setCompoundDrawables, unlike
      // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with empty bounds.
      if (LogicVideoCommentMgr.getInstance().isVideoLiked(video.id)) {
         drawable = ContextCompat.getDrawable(TIKChatApp.getInstance(), R.drawable.ic_dynamic_2);
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         holder.tvLike.setCompoundDrawables(drawable, null, null, null);
      } else {
         drawable = ContextCompat.getDrawable(TIKChatApp.getInstance(), R.drawable.ic_dynamic);
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         holder.tvLike.setCompoundDrawables(drawable, null, null, null);
      }

      // The count strings come ready-made from LogicVideoCommentMgr per video id, so their
      // formatting lives there.
      holder.tvLike.setText(LogicVideoCommentMgr.getInstance().getLikeNumText(video.id));
      holder.tvComment.setText(LogicVideoCommentMgr.getInstance().getCommentNumText(video.id));
      holder.tvShare.setText(LogicVideoCommentMgr.getInstance().getShareNumText(video.id));
      // Listeners are replaced on every bind so a recycled card never acts on an earlier video.
      // The thumbnail listener gets the position rather than the video.
      holder.tvLike.setOnClickListener(new LikeClickListener(this, video));
      holder.tvComment.setOnClickListener(new CommentClickListener(this, video));
      holder.tvShare.setOnClickListener(new ShareClickListener(this, video));
      holder.ivBg.setOnClickListener(new VideoClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view is inflated without a parent, so its root layout params are set here. The width
      // is -1 (match parent) and the height is a fixed 260dp converted to pixels.
      View view = LayoutInflater.from(TIKChatApp.getInstance()).inflate(R.layout.item_dynamic, null);
      view.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(260.0F)));
      return new DynamicAdapter.ViewHolder(view);
   }

   /**
    * The fields are assigned by DynamicAdapter$ViewHolder_ViewBinding during ButterKnife.bind in
    * the constructor.
    */
   static class ViewHolder extends RecyclerView.ViewHolder {
      LinearLayout bottomLayout;
      ImageView ivBg;
      CircleImageView ivHeader;
      RealtimeBlurView ivMask;
      TextView tvComment;
      TextView tvLike;
      TextView tvNickname;
      TextView tvShare;
      TextView tvTime;

      ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
