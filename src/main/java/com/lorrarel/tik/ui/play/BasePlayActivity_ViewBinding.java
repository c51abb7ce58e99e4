package com.lorrarel.tik.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.SlotNumView;

/**
 * Looks up the three counter and close views by id under a root view and stores them in the
 * activity's fields; unbind clears them again and may be called only once.
 */
public class BasePlayActivity_ViewBinding implements Unbinder {
  private BasePlayActivity target;

  public BasePlayActivity_ViewBinding(BasePlayActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BasePlayActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvCurrent = null;
    target.tvTotal = null;
  }

  public BasePlayActivity_ViewBinding(BasePlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", SlotNumView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }
}
