/*
 * Lists the user's relations from LogicRelationMgr under sticky letter headers. Every count,
 * header and bind call reads the current relation list from that manager, so the adapter itself
 * holds only a display mode and a selection. In null or "normal" mode each row shows a name and
 * avatar; in any other mode a check box shows whether the user is selected. Headers group rows by
 * the first pinyin character. getPositionForSection maps a letter back to the first row that
 * starts with it.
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

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderAdapter<FriendListAdapter.LetterViewHolder> {
   /**
    * The display mode: null or "normal" hides check boxes, and any other value shows them. It is
    * changed through setMode.
    */
   String mode;
   /**
    * Users ticked in selection mode. Membership checks go through UserInfo.equals via contains.
    */
   List<UserInfo> selected = new ArrayList<>();

   public void clearSelected() {
      this.selected.clear();
   }

   @Override
   public long getHeaderId(int position) {
      List list = LogicRelationMgr.getInstance().getRelations();
      long headerId = 0L;
      if (list != null) {
         // An empty list, an out-of-range position or an empty pinyin all yield header id 0. For a
         // row whose pinyin is "zhang", the id is the char 'z', which is 122.
         if (list.size() <= 0) {
            return 0L;
         }

         if (position >= list.size()) {
            return 0L;
         }

         if (StringUtils.isEmpty(((UserInfo)list.get(position)).pinyin)) {
            return 0L;
         }

         // a new section starts whenever the first pinyin letter changes; the id is the initial
         // itself, so it does not depend on the order of the calls
         headerId = ((UserInfo)list.get(position)).pinyin.charAt(0);
      }

      return headerId;
   }

   /**
    * Returns the live list rather than a copy. Changes made by a caller alter which rows appear
    * checked on the next bind.
    */
   public List<UserInfo> getSelected() {
      return this.selected;
   }

   @Override
   public int getItemCount() {
      List list = LogicRelationMgr.getInstance().getRelations();
      int count;
      // A null relation list counts as zero rows.
      if (list == null) {
         count = 0;
      } else {
         count = list.size();
      }

      return count;
   }

   @Override
   public void onBindHeaderViewHolder(FriendListAdapter.LetterViewHolder headerHolder, int position) {
      List list = LogicRelationMgr.getInstance().getRelations();
      if (list != null) {
         if (list.size() <= 0) {
            return;
         }

         if (position >= list.size()) {
            return;
         }

         StringBuilder builder = new StringBuilder();
         StringBuilder letter;
         // isBlank is used here but isEmpty in getHeaderId. So a pinyin made only of spaces gets a
         // space as its header id but an empty label. Otherwise the label is the first character,
         // so "li" shows "l".
         if (StringUtils.isBlank(((UserInfo)list.get(position)).pinyin)) {
            letter = builder;
         } else {
            builder.append(((UserInfo)list.get(position)).pinyin.charAt(0));
            letter = builder;
         }

         headerHolder.label.setText(letter.toString());
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Only item holders are bound here; header holders go through onBindHeaderViewHolder.
      if (viewHolder instanceof FriendListAdapter.ItemViewHolder) {
         FriendListAdapter.ItemViewHolder holder = (FriendListAdapter.ItemViewHolder)viewHolder;
         List list = LogicRelationMgr.getInstance().getRelations();
         if (list == null) {
            return;
         }

         UserInfo info = (UserInfo)list.get(position);
         if (info == null) {
            return;
         }

         holder.tvName.setText(info.nickName);
         GlideUtils.getInstance().displayImageWithOptions(holder.ivHeader, info.headerUrl);
         String mode = this.mode;
         if (mode != null && !mode.equals("normal")) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ibCall.setVisibility(View.GONE);
            // Selected users show a checked box. The explicit false is needed because a recycled
            // row may still be checked from another user.
            if (this.selected.contains(info)) {
               holder.checkBox.setChecked(true);
            } else {
               holder.checkBox.setChecked(false);
            }
         } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.ibCall.setVisibility(View.GONE);
            // An orderStatus of "1" picks ic_call_2; any other value, including null, picks
            // ic_call.
            if (!"1".equals(info.orderStatus)) {
               holder.ibCall.setImageResource(R.drawable.ic_call);
            } else {
               holder.ibCall.setImageResource(R.drawable.ic_call_2);
            }
         }

         // Both listeners are rebuilt on each bind so they carry this row's user and holder.
         holder.itemView.setOnClickListener(new FriendItemClickListener(this, holder, info));
         holder.btnUnfollow.setOnClickListener(new UnfollowClickListener(this, info, holder));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new FriendListAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list, parent, false));
   }

   @Override
   public FriendListAdapter.LetterViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
      // The header layout's root must itself be a TextView, because LetterViewHolder casts the
      // whole view to one.
      return new FriendListAdapter.LetterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list_letter, parent, false));
   }

   public int getPositionForSection(char letter) {
      List list = LogicRelationMgr.getInstance().getRelations();
      if (list != null) {
         if (list.size() <= 0) {
            return -1;
         }

         // A linear scan that returns the first row whose pinyin starts with letter. For the
         // initials a, a, b, the letter 'b' returns 2. It returns -1 when no row matches or the
         // list is null or empty.
         for(int i = 0; i < this.getItemCount(); ++i) {
            if (((UserInfo)list.get(i)).pinyin.charAt(0) == letter) {
               return i;
            }
         }
      }

      return -1;
   }

   public void setMode(String mode) {
      // Every row is redrawn, since each bind reads mode to decide whether the check box is shown.
      this.mode = mode;
      this.notifyDataSetChanged();
   }

   static class ItemViewHolder extends RecyclerView.ViewHolder {
      TextView btnUnfollow;
      CheckBox checkBox;
      ImageView ibCall;
      CCCircleImageView ivHeader;
      SlideLayout slidLayout;
      TextView tvName;

      ItemViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }

   static class LetterViewHolder extends RecyclerView.ViewHolder {
      public TextView label;

      public LetterViewHolder(View view) {
         super(view);
         this.label = (TextView)view;
      }
   }
}
