/*
 * Assigns ActivityPersonalTag's view fields from views found by id in the given source view, and
 * attaches click listeners to the close and OK views. unbind reverses this and can run only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityPersonalTag_ViewBinding implements Unbinder {
  private ActivityPersonalTag target;

  private View viewBtnClose;

  private View viewBtnOK;

  /**
   * Utils.findRequired* throws if an id is missing or has the wrong type, and the quoted string
   * names the field in that error.
   */
  public ActivityPersonalTag_ViewBinding(final ActivityPersonalTag target, View source) {
    this.target = target;

    View view;
    target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.iv_bg_header, "field 'ivBgHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    // The clickable view is kept in its own field, so unbind can still detach its listener after
    // the activity's fields are nulled.
    viewBtnClose = view;
    view.setOnClickListener(new PersonalTagViewClick(this, target));
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.choosedTagLayout = Utils.findRequiredViewAsType(source, R.id.choosed_tag_layout, "field 'choosedTagLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOK' and method 'onViewClicked'");
    target.btnOK = Utils.castView(view, R.id.btn_ok, "field 'btnOK'", Button.class);
    viewBtnOK = view;
    view.setOnClickListener(new PersonalTagButtonClick(this, target));
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityPersonalTag target = this.target;
    // target works as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgHeader = null;
    target.btnClose = null;
    target.tvHostName = null;
    target.choosedTagLayout = null;
    target.btnOK = null;
    target.tagList = null;

    // Removing the listeners stops the views from holding listener objects that reference this
    // binding and the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;
  }
}
