/*
 * Binds the title bar views and the gift grid of the received-gift screen to the activity's
 * fields. Taps on btnBack go to onViewClicked, which finishes the activity. The field titleText is
 * bound to the id tvTitle. btnBack is the only view with a listener, so it is the only one kept
 * here. unbind clears the fields and the listener, and a second call throws IllegalStateException.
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

public class ActivityUserGiftList_ViewBinding implements Unbinder {
  private ActivityUserGiftList target;

  private View backView;

  public ActivityUserGiftList_ViewBinding(ActivityUserGiftList target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because it serves both as the btnBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'rightTextButton'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", ImageButton.class);
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.giftList = Utils.findRequiredViewAsType(source, R.id.giftList, "field 'giftList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityUserGiftList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleText = null;
    target.rightTextButton = null;
    target.btnRight = null;
    target.titleLine = null;
    target.giftList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
