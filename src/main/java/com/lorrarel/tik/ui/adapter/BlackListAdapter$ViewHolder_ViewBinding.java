/*
 * Binds the three views of a blocked-user row into a BlackListAdapter.ViewHolder by looking them
 * up by id in the row view, and clears them again on unbind. The constructor fills the fields, and
 * unbind works only once, because it drops the target and a second call throws.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class BlackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlackListAdapter.ViewHolder target;

  public BlackListAdapter$ViewHolder_ViewBinding(BlackListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if no view with that id exists in the source, instead of leaving
    // the field null.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CCCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.btnRemove = null;
  }
}
