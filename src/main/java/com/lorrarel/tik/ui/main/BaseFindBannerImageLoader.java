/*
 * Fills each banner slot's ImageView by passing the item's image URL to the shared GlideUtils
 * instance. BannerView calls loadBanner with the slot view, the item and its position.
 */
package com.lorrarel.tik.ui.main;

import android.widget.ImageView;

import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.request.BannerInfo;
import com.lorrarel.tik.ui.widget.banner.BannerView;

class BaseFindBannerImageLoader implements BannerView.BannerLoader<ImageView, BannerInfo> {
  final BaseFindFragment fragment;

  BaseFindBannerImageLoader(BaseFindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void loadBanner(BannerView banner, ImageView view, BannerInfo model, int position) {
    // The item is read without a null check, so every item handed to the banner must be non-null.
    GlideUtils.getInstance().displayImage(view, model.getImageUrl());
  }
}
