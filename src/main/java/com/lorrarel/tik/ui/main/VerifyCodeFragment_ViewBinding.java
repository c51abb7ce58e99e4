/*
 * Connects VerifyCodeFragment's back and continue buttons, six code boxes, error text, tips and
 * loading view by id, and attaches click listeners to the two buttons. unbind clears all of these
 * once. A required view that is missing or of the wrong type makes the constructor throw with the
 * quoted field name. The fragment's onCreateView reads these fields right after ButterKnife.bind
 * returns, so every field it uses must be set here.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  private VerifyCodeFragment target;

  private View backClickView;

  private View continueClickView;

  @UiThread
  public VerifyCodeFragment_ViewBinding(VerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    // Kept in backClickView so unbind can remove its listener later.
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'"), R.id.btnBack, "field 'btnBack'", ImageButton.class);
    backClickView = view;
    // The listener is built with both this binding and the fragment, and stays attached until
    // unbind.
    view.setOnClickListener(new VerifyCodeClick(this, target));
    target.etCode1 = Utils.findRequiredViewAsType(source, R.id.etCode1, "field 'etCode1'", EditText.class);
    target.etCode2 = Utils.findRequiredViewAsType(source, R.id.etCode2, "field 'etCode2'", EditText.class);
    target.etCode3 = Utils.findRequiredViewAsType(source, R.id.etCode3, "field 'etCode3'", EditText.class);
    target.etCode4 = Utils.findRequiredViewAsType(source, R.id.etCode4, "field 'etCode4'", EditText.class);
    target.etCode5 = Utils.findRequiredViewAsType(source, R.id.etCode5, "field 'etCode5'", EditText.class);
    target.etCode6 = Utils.findRequiredViewAsType(source, R.id.etCode6, "field 'etCode6'", EditText.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);
    // Bound the same way as the back button, and remembered in continueClickView for unbind.
    target.btnContinue = Utils.castView(view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'"), R.id.btnContinue, "field 'btnContinue'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new VerifyCodeSubmitClick(this, target));
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.lodingView = Utils.findRequiredViewAsType(source, R.id.lodingView, "field 'lodingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A null target means unbind already ran. A second call throws rather than touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every view field is null, so fragment code that runs later, such as a tick or
    // auth event handler, must not read them.
    target.btnBack = null;
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.etCode5 = null;
    target.etCode6 = null;
    target.tvErrorInfo = null;
    target.btnContinue = null;
    target.tips = null;
    target.lodingView = null;

    // Detaching drops each view's reference to a listener that holds this binding and the
    // fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
  }
}
