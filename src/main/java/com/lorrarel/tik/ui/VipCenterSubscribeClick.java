/*
 * Click handler for the subscription product. It resets the subscribe view, selects the product,
 * sets its id on the payment manager, shows the pay dialog with the amount and records the stat.
 * Unlike VipCenterPayClick, it always leaves the dialog open.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.Product;

class VipCenterSubscribeClick implements View.OnClickListener {
  final ActivityVIPCenter center;
  final Product item;

  VipCenterSubscribeClick(ActivityVIPCenter vipCenter, Product product) {
    center = vipCenter;
    item = product;
  }

  @Override
  public void onClick(View view) {
    center.resetSubscribeView(center.subscribe_vip_view);
    // selectedProduct is assigned before setIosId, which reads the id back from it.
    center.selectedProduct = item;
    LogicPaymentManager.getInstance().setIosId(center.selectedProduct.getIosId());
    center.layoutPayDialog.setVisibility(View.VISIBLE);
    center.tvValue.setText(item.getAmount());
    VideoGameStatsTracker.getInstance().trackBuyVip(center.forUserId, center.sceneType,
            item.getName(), item.getAmount());
  }
}
