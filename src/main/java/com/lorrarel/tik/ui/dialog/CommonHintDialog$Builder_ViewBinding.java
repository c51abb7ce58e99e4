/*
 * Binds the CommonHintDialog builder's view fields to the inflated layout and attaches click
 * listeners to the cancel and OK views; unbind() reverses this once, clearing the fields and the
 * listeners.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonHintDialog$Builder_ViewBinding implements Unbinder {
  private CommonHintDialog.Builder builder;

  /**
   * Kept, like okView, only so unbind() can remove its click listener.
   */
  private View cancelView;

  private View okView;

  public CommonHintDialog$Builder_ViewBinding(final CommonHintDialog.Builder builder, View source) {
    this.builder = builder;

    View view;
    // findRequiredView fails with this description string when the id is absent, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'buttonCancel' and method 'onClickCancel'");
    builder.buttonCancel = Utils.castView(view, R.id.tv_cancel, "field 'buttonCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, builder));
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'buttonOK' and method 'onClickOk'");
    builder.buttonOK = Utils.castView(view, R.id.tv_ok, "field 'buttonOK'", TextView.class);
    okView = view;
    view.setOnClickListener(new OkClickListener(this, builder));
    builder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    builder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    builder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The builder reference is nulled first, so a second unbind() throws instead of clearing
    // twice.
    CommonHintDialog.Builder builder = this.builder;
    if (builder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.builder = null;

    builder.buttonCancel = null;
    builder.buttonOK = null;
    builder.tvContent = null;
    builder.ivImg = null;
    builder.tvTitle = null;

    // Clearing the listeners stops taps on these views from reaching the builder after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
