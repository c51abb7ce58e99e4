/*
 * Binds ActivityRegister's view fields from a root View and attaches click listeners to five
 * views, keeping those views so unbind can detach the listeners. The constructor must run before
 * the activity reads any bound field, and unbind clears fields and listeners exactly once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ActivityRegister target;

  private View viewCheckBoxWoman;

  private View viewCheckBoxMan;

  private View viewButtonOK;

  private View viewIvUserHeader;

  private View viewTvRule;

  /**
   * Each required lookup fails when the ID is absent from source, and the quoted string names the
   * field or method in that failure; a view of the wrong widget type fails the cast the same way.
   */
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    target.replaceLayout = Utils.findRequiredViewAsType(source, R.id.replaceLayout, "field 'replaceLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkBoxWoman, "field 'checkBoxWoman' and method 'checkBoxWomanManOnClick'");
    target.checkBoxWoman = Utils.castView(view, R.id.checkBoxWoman, "field 'checkBoxWoman'", CheckBox.class);
    viewCheckBoxWoman = view;
    view.setOnClickListener(new RegisterGenderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxMan, "field 'checkBoxMan' and method 'checkBoxManOnClick'");
    target.checkBoxMan = Utils.castView(view, R.id.checkBoxMan, "field 'checkBoxMan'", CheckBox.class);
    viewCheckBoxMan = view;
    view.setOnClickListener(new RegisterCheckBoxClick(this, target));
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'buttonOKOnClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    viewButtonOK = view;
    view.setOnClickListener(new RegisterOkClick(this, target));
    view = Utils.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'ivUserHeaderOnClick'");
    target.ivUserHeader = Utils.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'", CCCircleImageView.class);
    viewIvUserHeader = view;
    view.setOnClickListener(new RegisterUserHeaderClick(this, target));
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    // The layoutContainer field is filled from the fragmentContainer ID, not from an ID of the
    // same name.
    target.layoutContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'layoutContainer'");
    target.llRule = Utils.findRequiredView(source, R.id.llRule, "field 'llRule'");
    target.tvUpLoadTip = Utils.findRequiredViewAsType(source, R.id.tvUpLoadTip, "field 'tvUpLoadTip'", TextView.class);
    // tvRule has no field on the activity; only its listener is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'tvRuleOnClick'");
    viewTvRule = view;
    view.setOnClickListener(new RegisterRuleClick(this, target));
  }

  @Override
  public void unbind() {
    ActivityRegister target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replaceLayout = null;
    target.tvTitle = null;
    target.checkBoxWoman = null;
    target.checkBoxMan = null;
    target.buttonOK = null;
    target.ivUserHeader = null;
    target.etNickName = null;
    target.etAge = null;
    target.layoutContainer = null;
    target.llRule = null;
    target.tvUpLoadTip = null;

    // Detaching drops each view's reference to the listener objects that were built with the
    // target.
    viewCheckBoxWoman.setOnClickListener(null);
    viewCheckBoxWoman = null;
    viewCheckBoxMan.setOnClickListener(null);
    viewCheckBoxMan = null;
    viewButtonOK.setOnClickListener(null);
    viewButtonOK = null;
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
