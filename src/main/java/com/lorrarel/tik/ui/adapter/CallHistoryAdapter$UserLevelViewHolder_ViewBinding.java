/*
 * Connects each view field of a call-history row holder to the view with the matching id inside
 * the inflated row, and later clears those references. The constructor does every lookup at once
 * through ButterKnife's Utils, so a missing id or a view of the wrong type fails when the holder
 * is built rather than at first use. unbind may be called only once.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;

public class CallHistoryAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
  private CallHistoryAdapter.UserLevelViewHolder target;

  /**
   * source is the row root, and every lookup searches beneath it.
   */
  public CallHistoryAdapter$UserLevelViewHolder_ViewBinding(CallHistoryAdapter.UserLevelViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tvCallTime, "field 'tvCallTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CCCircleImageView.class);
    target.ibCall = Utils.findRequiredViewAsType(source, R.id.ibCall, "field 'ibCall'", ImageView.class);
    // The layout id is lowercase checkbox while the field is checkBox; the quoted name is only
    // used in the error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.llUnCall = Utils.findRequiredViewAsType(source, R.id.llUnCall, "field 'llUnCall'", LinearLayout.class);
    target.ivUnCall = Utils.findRequiredViewAsType(source, R.id.ivUnCall, "field 'ivUnCall'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    // slidLayout is found under the id itemlayout, so renaming either side must keep this mapping.
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.itemlayout, "field 'slidLayout'", SlideLayout.class);
  }

  @Override
  public void unbind() {
    CallHistoryAdapter.UserLevelViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binder as spent before the fields are released.
    this.target = null;

    target.tvName = null;
    target.tvCallTime = null;
    target.tvDate = null;
    target.ivHeader = null;
    target.ibCall = null;
    target.checkBox = null;
    target.llUnCall = null;
    target.ivUnCall = null;
    target.btnDelete = null;
    target.slidLayout = null;
  }
}
