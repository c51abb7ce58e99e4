/*
 * Wires the nine views of a DynamicAdapter.ViewHolder from a feed card view. ButterKnife.bind,
 * called in the holder's constructor, finds this class by the holder's binary name plus
 * "_ViewBinding" and calls this (target, View) constructor. unbind nulls every field so the holder
 * stops referencing the card's views.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class DynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
   private DynamicAdapter.ViewHolder target;

   public DynamicAdapter$ViewHolder_ViewBinding(DynamicAdapter.ViewHolder target, View view) {
      this.target = target;
      // Each lookup throws IllegalStateException naming the field if the id is absent or the view
      // has another class, for example an ivHeader that is not a CircleImageView. The error
      // surfaces when the holder is built, not at first use.
      target.ivBg = Utils.findRequiredViewAsType(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
      target.ivMask = Utils.findRequiredViewAsType(view, R.id.ivMask, "field 'ivMask'", RealtimeBlurView.class);
      target.ivHeader = Utils.findRequiredViewAsType(view, R.id.ivHeader_2, "field 'ivHeader'", CircleImageView.class);
      target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
      // tvTime is filled from the view with id tvPriceDiamond. The field name and the id name
      // differ, so a rename on either side must update this line.
      target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvPriceDiamond, "field 'tvTime'", TextView.class);
      target.tvLike = Utils.findRequiredViewAsType(view, R.id.tvLike, "field 'tvLike'", TextView.class);
      target.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field 'tvComment'", TextView.class);
      target.tvShare = Utils.findRequiredViewAsType(view, R.id.tvShare, "field 'tvShare'", TextView.class);
      target.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      DynamicAdapter.ViewHolder target = this.target;
      // target is nulled on the first unbind, so a second call lands in the else branch and
      // throws. Callers must unbind exactly once.
      if (target != null) {
         this.target = null;
         target.ivBg = null;
         target.ivMask = null;
         target.ivHeader = null;
         target.tvNickname = null;
         target.tvTime = null;
         target.tvLike = null;
         target.tvComment = null;
         target.tvShare = null;
         target.bottomLayout = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
