/*
 * Looks up each view of the ActivityStart layout by id, stores it in the activity's fields, and
 * attaches click listeners that forward to the activity's handler methods. The constructor does
 * all the wiring at once. A missing id or a wrong view type fails there, inside the Utils lookup
 * helpers. Views that got a click handler are also kept in private fields here, so unbind can
 * detach their listeners later. unbind nulls the activity's view fields and this object's own
 * references, and a second call throws IllegalStateException.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityStart_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released, which is how a
   * repeated unbind is detected.
   */
  private ActivityStart target;

  /**
   * Each *View field holds a view that received a click listener and is kept only so unbind can
   * remove that listener again.
   */
  private View tvCountryCodeView;

  private View btnFindPasswordView;

  private View layoutWeixinView;

  private View btnOK1View;

  private View btnOK0View;

  private View btnOK2View;

  /**
   * source is the root view searched for every id; target receives both the found views and the
   * forwarded click callbacks.
   */
  public ActivityStart_ViewBinding(ActivityStart target, View source) {
    this.target = target;

    View view;
    target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The view serves both as a typed field and as a click source, so it is found once as a plain
    // View and then cast with castView.
    view = Utils.findRequiredView(source, R.id.tvCountryCode, "field 'tvCountryCode' and method 'tvCountryCodeOnClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    // DebouncingOnClickListener hands the click to doClick, which here forwards the clicked view
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvCountryCodeOnClick(view);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutVerifyCode = Utils.findRequiredView(source, R.id.layoutVerifyCode, "field 'layoutVerifyCode'");
    target.layoutPassword = Utils.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword'");
    view = Utils.findRequiredView(source, R.id.btnFindPassword, "field 'btnFindPassword' and method 'btnFindPasswordOnClick'");
    target.btnFindPassword = Utils.castView(view, R.id.btnFindPassword, "field 'btnFindPassword'", Button.class);
    btnFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnFindPasswordOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWeixin, "field 'layoutWeixin' and method 'layoutWeixinOnClick'");
    // layoutWeixin is stored as a plain View, so no cast is needed before assigning it.
    target.layoutWeixin = view;
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.layoutWeixinOnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK1, "field 'btnOK1' and method 'verifyCode'");
    target.btnOK1 = Utils.castView(view, R.id.btnOK1, "field 'btnOK1'", Button.class);
    btnOK1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.verifyCode();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.btnOK0, "field 'btnOK0' and method 'btnOK0OnClick'");
    target.btnOK0 = Utils.castView(view, R.id.btnOK0, "field 'btnOK0'", Button.class);
    btnOK0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnOK0OnClick(view);
      }
    });
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.replaceLayout = Utils.findRequiredViewAsType(source, R.id.replaceLayout, "field 'replaceLayout'", RelativeLayout.class);
    // btnOK2 has only a click method and no field on the activity, so it is looked up and wired
    // but never assigned to target.
    view = Utils.findRequiredView(source, R.id.btnOK2, "method 'btnOK2OnClick'");
    btnOK2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnOK2OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityStart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.etVerifyCode = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvCountryCode = null;
    target.layoutPhone = null;
    target.layoutVerifyCode = null;
    target.layoutPassword = null;
    target.btnFindPassword = null;
    target.layoutWeixin = null;
    target.btnOK1 = null;
    target.line1 = null;
    target.btnOK0 = null;
    target.line0 = null;
    target.replaceLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping a
    // path to the activity after unbind.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    btnFindPasswordView.setOnClickListener(null);
    btnFindPasswordView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    btnOK1View.setOnClickListener(null);
    btnOK1View = null;
    btnOK0View.setOnClickListener(null);
    btnOK0View = null;
    btnOK2View.setOnClickListener(null);
    btnOK2View = null;
  }
}
