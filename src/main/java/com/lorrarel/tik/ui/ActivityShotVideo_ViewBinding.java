/*
 * Binds the pager field of ActivityShotVideo and attaches click listeners to two views, ivRight_2
 * and clickIvLeft, that have no field on the target. unbind nulls the pager field, detaches both
 * listeners through the references kept here, and throws if run twice.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;

public class ActivityShotVideo_ViewBinding implements Unbinder {
  private ActivityShotVideo target;

  /**
   * These hold the only references to the two clickable views, which unbind needs to remove their
   * listeners.
   */
  private View rightView;

  private View leftView;

  public ActivityShotVideo_ViewBinding(ActivityShotVideo target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CCViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivRight_2, "method 'onIvRightClick'");
    rightView = view;
    view.setOnClickListener(new ShotVideoRightClick(this, target));
    view = Utils.findRequiredView(source, R.id.clickIvLeft, "method 'onIvLeftClick'");
    leftView = view;
    view.setOnClickListener(new ShotVideoLeftClick(this, target));
  }

  @Override
  public void unbind() {
    ActivityShotVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
