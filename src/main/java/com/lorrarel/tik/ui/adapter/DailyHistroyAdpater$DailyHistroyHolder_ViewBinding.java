/*
 * Looks up the six views of a diamond and voucher record row by id under the row root and stores
 * them in the holder; unbind nulls them and may run only once.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class DailyHistroyAdpater$DailyHistroyHolder_ViewBinding implements Unbinder {
  private DailyHistroyAdpater.DailyHistroyHolder target;

  public DailyHistroyAdpater$DailyHistroyHolder_ViewBinding(DailyHistroyAdpater.DailyHistroyHolder target,
      View source) {
    this.target = target;

    // ivHeader must be a CCCircleImageView in the layout, or the lookup fails when the holder is
    // built.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CCCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyHistroyAdpater.DailyHistroyHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvDiamond = null;
    target.tvType = null;
    target.tvCard = null;
  }
}
