/*
 * Binds ActivityBlockList to its layout. The back button, the title text and the RecyclerView
 * found under the swipeRecyclerView id go into the activity's fields. A debouncing listener on the
 * back button calls onViewClicked. unbind clears those fields and the listener and may be called
 * only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityBlockList_ViewBinding implements Unbinder {
  private ActivityBlockList target;

  private View btnBackView;

  public ActivityBlockList_ViewBinding(final ActivityBlockList target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is looked up once, type-checked as
    // ImageButton, and also kept in btnBackView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityBlockList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleText = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
