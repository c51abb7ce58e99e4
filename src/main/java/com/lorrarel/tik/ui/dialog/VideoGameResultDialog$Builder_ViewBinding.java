/*
 * Fills VideoGameResultDialog.Builder's view fields from the result layout and routes taps on
 * clickCancel to onClickCancel. unbind clears the fields and that listener, and throws if called a
 * second time.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class VideoGameResultDialog$Builder_ViewBinding implements Unbinder {
  private VideoGameResultDialog.Builder target;

  private View cancelView;

  public VideoGameResultDialog$Builder_ViewBinding(VideoGameResultDialog.Builder target,
      View source) {
    this.target = target;

    View view;
    // Every id here must exist with the stated type, or the lookup throws naming the field.
    // buttonOK is only stored here; its click listener comes from Builder.setCallback.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeAward = Utils.findRequiredViewAsType(source, R.id.tvTimeAward, "field 'tvTimeAward'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.tvEarlyOut = Utils.findRequiredViewAsType(source, R.id.tvEarlyOut, "field 'tvEarlyOut'", TextView.class);
    target.llEarlyOut = Utils.findRequiredViewAsType(source, R.id.llEarlyOut, "field 'llEarlyOut'", LinearLayout.class);
    target.buttonOK = Utils.findRequiredViewAsType(source, R.id.buttonOK, "field 'buttonOK'", TextView.class);
    // clickCancel has no field of its own, so this binding keeps the view in order to detach its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.clickCancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new ResultDialogCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    VideoGameResultDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTimeAward = null;
    target.tvAward = null;
    target.tvEarlyOut = null;
    target.llEarlyOut = null;
    target.buttonOK = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
