/*
 * Binds the views of an ActivityEmailCode from a source view into the activity's fields and
 * attaches click listeners to the resend text, the login button and the back button. unbind
 * reverses this and may run only once. Each required lookup throws if its id is missing from the
 * layout, so binding fails at construction rather than on first use.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ActivityEmailCode_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null is what marks the bindings as cleared.
   */
  private ActivityEmailCode target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * gone.
   */
  private View view2131297625;

  private View view2131296350;

  private View view2131296370;

  public ActivityEmailCode_ViewBinding(final ActivityEmailCode target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // The description string is what Butter Knife puts in the exception message if the id is
    // absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResendCode' and method 'onClick'");
    target.tvResendCode = Utils.castView(view, R.id.tv_resend, "field 'tvResendCode'", TextView.class);
    view2131297625 = view;
    // The listener gets both this binding and the target, so clicks are routed to the activity.
    view.setOnClickListener(new EmailCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new EmailCodeLoginClickListener(this, target));
    // The back button only gets a listener; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131296370 = view;
    view.setOnClickListener(new EmailCodeBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ActivityEmailCode target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEmail = null;
    target.editCode = null;
    target.tvTips = null;
    target.tvResendCode = null;
    target.btnLogin = null;

    // Listeners are removed so the views no longer hold listener objects that reference the
    // cleared target.
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
