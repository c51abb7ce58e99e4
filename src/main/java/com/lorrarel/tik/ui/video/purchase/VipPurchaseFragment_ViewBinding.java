/*
 * Finds the fragment's two views in the inflated layout by id and fails if either is missing or
 * has the wrong type. unbind clears them. A second unbind throws, because the target reference is
 * dropped after the first.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VipPurchaseFragment_ViewBinding implements Unbinder {
  private VipPurchaseFragment target;

  public VipPurchaseFragment_ViewBinding(VipPurchaseFragment target, View source) {
    this.target = target;

    target.vipView = Utils.findRequiredViewAsType(source, R.id.v_video_vip_purchase, "field 'vipView'", VGVideoVipPurchaseView.class);
    target.sptView = Utils.findRequiredViewAsType(source, R.id.spt_select_purchase_type, "field 'sptView'", VGSelectPurchaseTypeView.class);
  }

  @Override
  public void unbind() {
    VipPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipView = null;
    target.sptView = null;
  }
}
