/*
 * Binds VideoUserProfileLevelActivity's recycler, text, progress and button fields from a layout
 * root through ButterKnife's Utils. It attaches click listeners to the price text, the right
 * button and the back button, each built with this binding and the target. Those three views are
 * also kept in private fields so unbind can remove their listeners. unbind throws if called a
 * second time, then nulls all nine activity fields.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class VideoUserProfileLevelActivity_ViewBinding implements Unbinder {
  private VideoUserProfileLevelActivity target;

  /**
   * Kept only so unbind can clear the listeners on the price text, right button and back button.
   */
  private View view2131297603;

  private View view2131296361;

  private View view2131296370;

  public VideoUserProfileLevelActivity_ViewBinding(final VideoUserProfileLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvPerGameValue is both a field and a click target, so it is looked up once, cast, stored and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tvPerGameValue, "field 'tvPerGameValue' and method 'tvPerGameValueOnClick'");
    target.tvPerGameValue = Utils.castView(view, R.id.tvPerGameValue, "field 'tvPerGameValue'", TextView.class);
    view2131297603 = view;
    view.setOnClickListener(new PerGameValueClick(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvLevelProgress = Utils.findRequiredViewAsType(source, R.id.tvLevelProgress, "field 'tvLevelProgress'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tvLevelDesc, "field 'tvLevelDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound to R.id.rightTextButton; a missing id or wrong type throws IllegalStateException
    // quoting the description.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'btnRightOnClick'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", ImageButton.class);
    view2131296361 = view;
    view.setOnClickListener(new RightButtonClick(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131296370 = view;
    view.setOnClickListener(new UserProfileBackClick(this, target));
  }

  @Override
  public void unbind() {
    VideoUserProfileLevelActivity target = this.target;
    // A second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPerGameValue = null;
    target.progressBar = null;
    target.tvLevelProgress = null;
    target.tvLevelDesc = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.btnBack = null;

    // Listeners come off before the stored views are dropped, so those views keep no listener
    // built with the activity.
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
