/*
 * Binds ActivitySendEmailCode's title, email field, clear icon and send button into its fields. It
 * attaches click listeners to the clear icon, the send button and the back button, keeping its own
 * reference to each clickable view. unbind nulls the four target fields, then detaches the three
 * listeners, and throws on a second call.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

/**
 * Binds ActivitySendEmailCode. Three views route to onViewClicked, which switches on R.id.btnBack,
 * iv_clear and btn_send_code, so the literal ids here must equal those constants.
 */
public class ActivitySendEmailCode_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private ActivitySendEmailCode target;

  private View clearView;

  private View sendCodeView;

  /**
   * The back button has no field on the target, so this is the only reference to it and the only
   * way unbind can remove its listener.
   */
  private View backView;

  public ActivitySendEmailCode_ViewBinding(ActivitySendEmailCode target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.ivClear = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'"), R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new SendEmailCodeViewClickListener(this, target));
    target.btnSendCode = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'"), R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new SendEmailCodeSendClickListener(this, target));
    // Looked up without castView because only the listener is needed, not a typed field; a missing
    // btnBack still throws.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SendEmailCodeClickListener(this, target));
  }

  @Override
  public void unbind() {
    ActivitySendEmailCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editEmail = null;
    target.ivClear = null;
    target.btnSendCode = null;

    clearView.setOnClickListener(null);
    clearView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
