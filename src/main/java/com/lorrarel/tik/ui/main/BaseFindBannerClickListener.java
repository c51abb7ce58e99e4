/*
 * Routes a tapped banner to the page named by its jump target through PageRouter. Taps on a null
 * item, or on an item whose getJumpui() is null, return before routing and do nothing.
 */
package com.lorrarel.tik.ui.main;

import android.widget.ImageView;

import com.lorrarel.tik.logic.request.BannerInfo;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.widget.banner.BannerView;

class BaseFindBannerClickListener implements BannerView.BannerClickListener<ImageView, BannerInfo> {
  final BaseFindFragment fragment;

  BaseFindBannerClickListener(BaseFindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBannerClick(BannerView banner, ImageView itemView, BannerInfo data, int position) {
    if (data==null || data.getJumpui() == null){
      return;
    }
    PageRouter.navigate(data.getJumpui());
  }
}
