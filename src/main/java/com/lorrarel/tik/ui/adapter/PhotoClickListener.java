/*
 * Forwards a click on a photo thumbnail to the photo click callback, passing the row position
 * captured when this listener was built; a null callback makes the click do nothing.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final VgPhotoListAdpater.VgPhotoHolder      holder;
    final VgPhotoListAdpater.OnPhotoClickListener listener;
    final int position;
    PhotoClickListener(VgPhotoListAdpater.VgPhotoHolder holder, VgPhotoListAdpater.OnPhotoClickListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(final View view) {
        if(listener != null) {
            listener.onItemClick(position);
        }
    }
}
