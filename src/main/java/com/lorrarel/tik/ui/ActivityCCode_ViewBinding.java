/*
 * Binds ActivityCCode to its layout. The list, the index bar, the right text button and the title
 * container under R.id.title go into the activity's fields, and the back button gets a debouncing
 * listener. unbind clears all of this and may run only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.QuickIndexBar;

public class ActivityCCode_ViewBinding implements Unbinder {
  private ActivityCCode target;

  private View btnBackView;

  public ActivityCCode_ViewBinding(final ActivityCCode target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.right_text_button, "field 'rightTextButton'", TextView.class);
    // Here the listener passes the clicked view to onClick(View), which acts only when the id is
    // R.id.btn_back; this view is found by that id, so a click closes the screen.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.common_title_child = Utils.findRequiredViewAsType(source, R.id.title, "field 'common_title_child'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCCode target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.quickIndexBar = null;
    target.rightTextButton = null;
    target.btnBack = null;
    target.common_title_child = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
