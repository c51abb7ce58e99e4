/*
 * Binds ActivityCallHistory to its title bar and tab views. The four radio buttons, the group, the
 * title text, the right text and image buttons and the back button go into the activity's fields.
 * The right text button calls btnCancelOnClick and the back button calls onBack, each through a
 * debouncing listener. unbind clears the fields and both listeners and may run only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityCallHistory_ViewBinding implements Unbinder {
  private ActivityCallHistory target;

  private View tvRightView;

  private View btnBackView;

  public ActivityCallHistory_ViewBinding(final ActivityCallHistory target, View source) {
    this.target = target;

    View view;
    target.radioOutHistory = Utils.findRequiredViewAsType(source, R.id.radioOutHistory, "field 'radioOutHistory'", RadioButton.class);
    target.radioInHistory = Utils.findRequiredViewAsType(source, R.id.radioInHistory, "field 'radioInHistory'", RadioButton.class);
    target.radioFriend = Utils.findRequiredViewAsType(source, R.id.radioFriend, "field 'radioFriend'", RadioButton.class);
    target.radioMatch = Utils.findRequiredViewAsType(source, R.id.radioMatch, "field 'radioMatch'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The tvTitle field is filled from the title_text id; both the id and the TextView type must
    // match, or binding throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    // Each of the two clickable views is found once, type-checked, and kept in this binding so
    // that unbind can remove the listener holding the activity.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'tvRight' and method 'btnCancelOnClick'");
    target.tvRight = Utils.castView(view, R.id.right_text_button, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCancelOnClick();
      }
    });
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCallHistory target = this.target;
    // The check on this.target is what turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioOutHistory = null;
    target.radioInHistory = null;
    target.radioFriend = null;
    target.radioMatch = null;
    target.radioGroup = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.btnBack = null;

    // The listener views are held only by this binding, so they are cleared here after the
    // activity's fields.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
