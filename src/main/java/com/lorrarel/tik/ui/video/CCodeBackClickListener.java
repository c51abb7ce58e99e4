package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.ui.adapter.VgPhotoListAdpater;

/**
 * Hands a tapped photo's position to the profile fragment.
 */
class CCodeBackClickListener implements VgPhotoListAdpater.OnPhotoClickListener {
  final UserProfileFragment fragment;

  CCodeBackClickListener(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position) {
    fragment.onPhotoClick(position);
  }
}
