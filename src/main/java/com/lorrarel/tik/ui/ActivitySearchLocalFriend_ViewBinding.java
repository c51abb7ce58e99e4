/*
 * Binds the local friend search screen's four views into ActivitySearchLocalFriend and gives the
 * cancel text a click listener. unbind nulls the target fields, detaches that listener through
 * cancelView, and throws if called again.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ActivitySearchLocalFriend_ViewBinding implements Unbinder {
  private ActivitySearchLocalFriend target;

  /**
   * Separate from target.tvCancel so unbind can still reach the view after the target's fields are
   * cleared.
   */
  private View cancelView;

  public ActivitySearchLocalFriend_ViewBinding(ActivitySearchLocalFriend target, View source) {
    this.target = target;

    View view;
    // tvCancel is both stored and made clickable; searchLayout, recyclerView and etInput are only
    // stored.
    target.tvCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'"), R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new SearchLocalFriendClickListener(this, target));
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivitySearchLocalFriend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.etInput = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
