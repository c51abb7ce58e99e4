/*
 * Click handler for one product row in the VIP center. It selects the product, passes the
 * product's getIosId value to the payment manager, shows the pay dialog with the amount and
 * records a buy-VIP stat.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.Product;

class VipCenterPayClick implements View.OnClickListener {
  final ActivityVIPCenter center;
  final LinearLayout layout;
  final Product item;

  VipCenterPayClick(ActivityVIPCenter vipCenter, LinearLayout subscribeLayout, Product product) {
    center = vipCenter;
    layout = subscribeLayout;
    item = product;
  }

  @Override
  public void onClick(View view) {
    // The row is reset before selecting, and selectedProduct must be set before setIosId reads it
    // back.
    center.resetSubscribeView(layout);
    center.selectedProduct = item;
    LogicPaymentManager.getInstance().setIosId(center.selectedProduct.getIosId());
    center.layoutPayDialog.setVisibility(View.VISIBLE);
    center.tvValue.setText(item.getAmount());
    VideoGameStatsTracker.getInstance().trackBuyVip(center.forUserId, center.sceneType, item.getName(),
            item.getAmount());

    // with a single pay channel, pay directly without showing the dialog
    if (center.payChannelAdapter.getItems() != null) {
      ChannelInfo[] channelItems = center.payChannelAdapter.getItems();
      // For example, two channels leave the dialog open for a choice; exactly one hides the dialog
      // again right after it was shown and calls buttonPayOnClick.
      if (channelItems != null && channelItems.length == 1) {
        center.layoutPayDialog.setVisibility(View.GONE);
        center.buttonPayOnClick();
      }
    }
  }
}
