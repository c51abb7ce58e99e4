/*
 * ButterKnife binder for the level table row holder. The constructor looks up four TextViews by id
 * in the row view and stores them in the holder's fields. unbind clears those fields and the
 * stored target. ButterKnife.bind in the holder's constructor creates it.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.adapter.VideoUserProfileLevelAdapter.UserLevelViewHolder;

public class VideoUserProfileLevelAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
   private UserLevelViewHolder target;

   /**
    * Each lookup throws if the id is missing from source or is not a TextView. The quoted field
    * name is only the label used in that error.
    */
   public VideoUserProfileLevelAdapter$UserLevelViewHolder_ViewBinding(UserLevelViewHolder target, View source) {
      this.target = target;
      target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
      target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tvC2, "field 'tvC2'", TextView.class);
      target.tvC3 = Utils.findRequiredViewAsType(source, R.id.tvC3, "field 'tvC3'", TextView.class);
      target.tvC4 = Utils.findRequiredViewAsType(source, R.id.tvC4, "field 'tvC4'", TextView.class);
   }

   @Override
   public void unbind() {
      // The target is copied to a local before the field is cleared, so the holder's views can
      // still be nulled afterwards.
      UserLevelViewHolder target = this.target;
      if (target == null) {
         // A second unbind finds target null and throws instead of clearing again.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the reference and the four view fields stops the binder and the holder from
         // keeping the row views.
         this.target = null;
         target.tvC1 = null;
         target.tvC2 = null;
         target.tvC3 = null;
         target.tvC4 = null;
      }
   }
}
