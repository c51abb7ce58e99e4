/*
 * Binds ActivityBindPaypal to its layout with Butterknife. The two text inputs go into the
 * activity's fields, and the close and confirm views get debouncing click listeners that call
 * onIvCloseClick and onBtnOkClick. unbind may run only once and undoes all of this.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityBindPaypal_ViewBinding implements Unbinder {
  private ActivityBindPaypal target;

  private View ivCloseView;

  private View btnOkView;

  public ActivityBindPaypal_ViewBinding(final ActivityBindPaypal target, View source) {
    this.target = target;

    View view;
    target.etPaypal = Utils.findRequiredViewAsType(source, R.id.et_paypal, "field 'etPaypal'", EditText.class);
    target.etPaypal1 = Utils.findRequiredViewAsType(source, R.id.et_paypal_1, "field 'etPaypal1'", EditText.class);
    // The close and confirm views are kept only in this binding, not on the activity, so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onBtnOkClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBindPaypal target = this.target;
    // A null target means unbind already ran; the throw makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaypal = null;
    target.etPaypal1 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
