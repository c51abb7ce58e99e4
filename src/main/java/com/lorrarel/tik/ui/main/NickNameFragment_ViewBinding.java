/*
 * Connects NickNameFragment's six view fields to the inflated layout and installs click listeners
 * on the back and continue buttons. Lookups are required, so a missing or mistyped view throws
 * while the binding is constructed. unbind nulls the fragment fields, detaches both listeners and
 * rejects a second call.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class NickNameFragment_ViewBinding implements Unbinder {
  private NickNameFragment target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after the
   * fragment fields are cleared.
   */
  private View btnBackView;

  private View btnContinueView;

  public NickNameFragment_ViewBinding(final NickNameFragment target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same View instance is both the fragment's btnBack and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new NickNameClickListener(this, target));
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // Each button gets its own listener class, and each is given this binding and the fragment.
    view.setOnClickListener(new NickNameContinueClickListener(this, target));
    target.lodingView = Utils.findRequiredViewAsType(source, R.id.loding_view_ly, "field 'lodingView'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    NickNameFragment target = this.target;
    // Fails before touching any field if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etUsername = null;
    target.tvErrorInfo = null;
    target.btnContinue = null;
    target.lodingView = null;
    target.tvTitleName = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
