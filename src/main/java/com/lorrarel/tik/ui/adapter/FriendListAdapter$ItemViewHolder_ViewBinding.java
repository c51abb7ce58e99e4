/*
 * Connects a FriendListAdapter.ItemViewHolder to its row view. The constructor assigns the avatar,
 * name, call icon, unfollow button, sliding container and check box by id. unbind nulls them all
 * and refuses a second call.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;

public class FriendListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   private FriendListAdapter.ItemViewHolder target;

   public FriendListAdapter$ItemViewHolder_ViewBinding(FriendListAdapter.ItemViewHolder target, View view) {
      this.target = target;
      // Each lookup throws IllegalStateException naming the field when the id is missing or the
      // view's class differs. For example, ivHeader must be a CCCircleImageView.
      target.ivHeader = Utils.findRequiredViewAsType(view, R.id.ivHeader, "field 'ivHeader'", CCCircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
      target.ibCall = Utils.findRequiredViewAsType(view, R.id.ibCall, "field 'ibCall'", ImageView.class);
      target.btnUnfollow = Utils.findRequiredViewAsType(view, R.id.btnUnfollow, "field 'btnUnfollow'", TextView.class);
      // slidLayout is the SlideLayout that UnfollowClickListener closes after removing a relation.
      target.slidLayout = Utils.findRequiredViewAsType(view, R.id.slidLayout, "field 'slidLayout'", SlideLayout.class);
      target.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
   }

   @Override
   public void unbind() {
      FriendListAdapter.ItemViewHolder target = this.target;
      if (target != null) {
         // Clearing target first is what makes a repeated unbind reach the throwing branch.
         this.target = null;
         target.ivHeader = null;
         target.tvName = null;
         target.ibCall = null;
         target.btnUnfollow = null;
         target.slidLayout = null;
         target.checkBox = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
