/*
 * Binds the preview screen's pager field and sends clicks on the clickIvLeft view to
 * onClickIvLeft, which closes the screen. unbind clears both, and a second call throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;

public class ActivityUMediaPreview_ViewBinding implements Unbinder {
  private ActivityUMediaPreview target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View backView;

  public ActivityUMediaPreview_ViewBinding(ActivityUMediaPreview target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CCViewPager.class);
    view = Utils.findRequiredView(source, R.id.clickIvLeft, "method 'onClickIvLeft'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickIvLeft();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityUMediaPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
