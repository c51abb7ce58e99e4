/*
 * Butter Knife style binding for VideoCardPayActivity. The constructor finds each view in source,
 * stores it in the activity's fields, and attaches click listeners to the pay dialog, right
 * button, back button, VIP icon and pay button. unbind clears all of this and may run only once
 * per binding.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoCardPayActivity_ViewBinding implements Unbinder {
  private VideoCardPayActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View layoutPayDialogView;

  private View rightButtonView;

  private View backButtonView;

  private View vipAutorenewView;

  private View payButtonView;

  /**
   * Butter Knife's findRequired* helpers throw IllegalStateException when an id is missing from
   * source, with the quoted description in the message. A layout lacking any of these ids
   * therefore fails here, not later.
   */
  public VideoCardPayActivity_ViewBinding(final VideoCardPayActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recyclerView1'", RecyclerView.class);
    // Views that also get a listener are found once with findRequiredView and then cast. The same
    // View is stored for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.layout_pay_dialog, "field 'layoutPayDialog' and method 'layoutPayDialogOnClick'");
    target.layoutPayDialog = Utils.castView(view, R.id.layout_pay_dialog, "field 'layoutPayDialog'", RelativeLayout.class);
    layoutPayDialogView = view;
    // Each listener is given both this binding and the activity.
    view.setOnClickListener(new VideoCardPayClick(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recyclerView'", RecyclerView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'btnRight' and method 'btnRightOnClick'");
    target.btnRight = Utils.castView(view, R.id.ib_right, "field 'btnRight'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new VideoCardPayRightClick(this, target));
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.ib_back, "field 'btnBack'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new VideoCardPayBackClick(this, target));
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.vip_autorenew, "field 'vip_autorenew' and method 'vipOnClick'");
    target.vip_autorenew = Utils.castView(view, R.id.vip_autorenew, "field 'vip_autorenew'", ImageView.class);
    vipAutorenewView = view;
    view.setOnClickListener(new VideoCardPayVipClick(this, target));
    target.vip_content = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vip_content'", FrameLayout.class);
    // button_pay has no activity field; it is looked up only to attach and later detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.button_pay, "method 'buttonPayOnClick'");
    payButtonView = view;
    view.setOnClickListener(new VideoCardPayButtonClick(this, target));
  }

  @Override
  public void unbind() {
    VideoCardPayActivity target = this.target;
    // A second unbind throws. target is cleared before anything else, so the binding stops
    // referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so activity code that runs after unbind sees null
    // views.
    target.recyclerView1 = null;
    target.layoutPayDialog = null;
    target.recyclerView = null;
    target.tvCardNum = null;
    target.tvValue = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.btnBack = null;
    target.titleLine = null;
    target.vip_autorenew = null;
    target.vip_content = null;

    // Removing the listeners drops the references they hold to this binding and the activity.
    layoutPayDialogView.setOnClickListener(null);
    layoutPayDialogView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    vipAutorenewView.setOnClickListener(null);
    vipAutorenewView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
