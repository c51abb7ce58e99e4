/*
 * Long-press handler for the web screen's WebView. When the pressed spot is an image, it shows a
 * confirmation dialog. The OK button downloads the image through SaveImageClickListener, and
 * Cancel only closes the dialog.
 */
package com.lorrarel.tik.ui;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;

class WebImageLongClickListener implements View.OnLongClickListener {
    final ActivityWeb web;

    WebImageLongClickListener(ActivityWeb web) {
        this.web = web;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult hitTestResult;
        // Offer the save dialog only for images and linked images
        if((hitTestResult = this.web.myWebView.getHitTestResult()).getType() == 5 || hitTestResult.getType() == 8) {
            AlertDialog.Builder builder;
            (builder = new AlertDialog.Builder(this.web)).setTitle(ResourceUtils.getStringById(R.string.dialog_title_tip));
            builder.setMessage(ResourceUtils.getStringById(R.string.save_image_message));
            // The hit result is captured now, so the URL downloaded comes from this press even if
            // a later touch changes the WebView's hit state.
            builder.setPositiveButton(ResourceUtils.getStringById(R.string.ok_label), new SaveImageClickListener(this, hitTestResult));
            builder.setNegativeButton(ResourceUtils.getStringById(R.string.cancel_label), new CancelClickListener(this));
            builder.create().show();
        }

        // Returns true for every press, which consumes the long click even when no dialog appears,
        // so the WebView's default long-press handling does not follow.
        return true;
    }
}
