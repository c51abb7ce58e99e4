/*
 * Binds ActivityVIPCenter's view fields to the views of its layout in ButterKnife style, and wires
 * four clickable views to listener classes that receive both this binding and the activity. Each
 * view field starts null, so the constructor must run before the activity reads any of them. Each
 * lookup uses findRequiredView or findRequiredViewAsType, which fail with the given description
 * string when the id is missing or has the wrong type. unbind reverses the work: it nulls every
 * field it set, detaches the saved listeners and clears target, so a second call throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class ActivityVIPCenter_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and relies on that to reject a second call.
   */
  private ActivityVIPCenter target;

  /**
   * The four clickable views are kept here as well as on target, because unbind nulls target's
   * fields before it detaches these listeners.
   */
  private View viewBack;

  private View viewPayDialog;

  private View viewCheckin;

  private View viewPay;

  public ActivityVIPCenter_ViewBinding(final ActivityVIPCenter target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the error raised when a view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnBack' and method 'onBackClicked'");
    // castView checks that the found view is an ImageButton before assigning it to the field.
    target.btnBack = Utils.castView(view, R.id.btn_setting, "field 'btnBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new VipCenterBackClick(this, target));
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.btn_txt_right, "field 'rightTextButton'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", ImageButton.class);
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CCCircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    // R.id.list is the LinearLayout into which ActivityVIPCenter inflates one row per VIP product.
    target.vipList = Utils.findRequiredViewAsType(source, R.id.list, "field 'vipList'", LinearLayout.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLayout'", RelativeLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'buttonPay' and method 'buttonPayOnClick'");
    target.buttonPay = Utils.castView(view, R.id.btn_pay, "field 'buttonPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new VipCenterPayButtonClick(this, target));
    // layout_dialog is the pay-channel overlay that the activity hides. It is both a field and a
    // clickable view with its own listener.
    view = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutPayDialog' and method 'layoutPayDialogOnClick'");
    target.layoutPayDialog = Utils.castView(view, R.id.layout_dialog, "field 'layoutPayDialog'", RelativeLayout.class);
    viewPayDialog = view;
    view.setOnClickListener(new VipCenterPayDialogClick(this, target));
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    target.vip_layout_bg = Utils.findRequiredViewAsType(source, R.id.vip_layout_bg, "field 'vip_layout_bg'", RelativeLayout.class);
    target.tv_mc = Utils.findRequiredViewAsType(source, R.id.tv_mc, "field 'tv_mc'", TextView.class);
    target.tv_vip_card = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'tv_vip_card'", TextView.class);
    target.premiun_vip_name = Utils.findRequiredViewAsType(source, R.id.premiun_vip_name, "field 'premiun_vip_name'", TextView.class);
    target.premiun_vip_price = Utils.findRequiredViewAsType(source, R.id.premiun_vip_price, "field 'premiun_vip_price'", TextView.class);
    target.subscribe_vip_layout = Utils.findRequiredViewAsType(source, R.id.subscribe_vip_layout, "field 'subscribe_vip_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'btn_checkin' and method 'onCheckInClicked'");
    // Cast to TextView to match the field type. The activity switches it on and off with
    // setEnabled.
    target.btn_checkin = Utils.castView(view, R.id.btn_checkin, "field 'btn_checkin'", TextView.class);
    viewCheckin = view;
    view.setOnClickListener(new VipCenterCheckInClick(this, target));
    target.premiun_vip_price_layout = Utils.findRequiredViewAsType(source, R.id.premiun_vip_price_layout, "field 'premiun_vip_price_layout'", RelativeLayout.class);
    target.subscribe_vip_view = Utils.findRequiredViewAsType(source, R.id.subscribe_vip_view, "field 'subscribe_vip_view'", RelativeLayout.class);
    target.premiun_vip_desc = Utils.findRequiredViewAsType(source, R.id.premiun_vip_desc, "field 'premiun_vip_desc'", TextView.class);
    // tvVipDesc comes from tv_vip_desc1 and is a different view from tv_vip_desc, bound above. The
    // activity linkifies tvVipDesc and only recolors tv_vip_desc.
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc1, "field 'tvVipDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityVIPCenter target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleText = null;
    target.rightTextButton = null;
    target.btnRight = null;
    target.titleLine = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvVipStatus = null;
    target.vipList = null;
    target.vipLayout = null;
    target.tvValue = null;
    target.recyclerView1 = null;
    target.buttonPay = null;
    target.layoutPayDialog = null;
    target.tv_vip_desc = null;
    target.vip_layout_bg = null;
    target.tv_mc = null;
    target.tv_vip_card = null;
    target.premiun_vip_name = null;
    target.premiun_vip_price = null;
    target.subscribe_vip_layout = null;
    target.btn_checkin = null;
    target.premiun_vip_price_layout = null;
    target.subscribe_vip_view = null;
    target.premiun_vip_desc = null;
    target.tvVipDesc = null;

    // Listeners are removed through the saved views, so those views stop holding references to
    // this binding and to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewPayDialog.setOnClickListener(null);
    viewPayDialog = null;
    viewCheckin.setOnClickListener(null);
    viewCheckin = null;
  }
}
