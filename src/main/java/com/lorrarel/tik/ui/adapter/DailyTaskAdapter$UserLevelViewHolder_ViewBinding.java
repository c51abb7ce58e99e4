/*
 * Binds a DailyTaskAdapter$UserLevelViewHolder to its row view. The constructor looks up each
 * child view by id and stores it in the matching holder field. unbind nulls those fields and may
 * run only once.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class DailyTaskAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
   private DailyTaskAdapter$UserLevelViewHolder target;

   public DailyTaskAdapter$UserLevelViewHolder_ViewBinding(DailyTaskAdapter$UserLevelViewHolder target, View view) {
      this.target = target;
      // Every lookup is required. A missing id, or a view of another class, throws
      // IllegalStateException naming the field, so the row layout must contain all five ids.
      target.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
      target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
      target.tvValue = Utils.findRequiredViewAsType(view, R.id.tvValue, "field 'tvValue'", TextView.class);
      // The tvTitle field is filled from the tvSectionTitle id, so here the field name and the id
      // name differ.
      target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
      target.btn = Utils.findRequiredViewAsType(view, R.id.btn, "field 'btn'", Button.class);
   }

   @Override
   public void unbind() {
      DailyTaskAdapter$UserLevelViewHolder target = this.target;
      if (target != null) {
         this.target = null;
         target.tvNum = null;
         target.tvDesc = null;
         target.tvValue = null;
         target.tvTitle = null;
         target.btn = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
