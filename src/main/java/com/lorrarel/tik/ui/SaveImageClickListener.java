/*
 * Positive-button handler of the save-image dialog. It takes the URL from the long-press hit
 * result and starts a download through the shared download manager, which reports back through a
 * web download callback.
 */
package com.lorrarel.tik.ui;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.lorrarel.tik.logic.FileDownloadManager;

class SaveImageClickListener implements DialogInterface.OnClickListener {
    final WebImageLongClickListener menuOwner;
    final WebView.HitTestResult hitResult;

    SaveImageClickListener(WebImageLongClickListener menuOwner, WebView.HitTestResult hitResult) {
        this.menuOwner = menuOwner;
        this.hitResult = hitResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For the image hit types that open this dialog, getExtra holds the image URL.
        String url = this.hitResult.getExtra();
        FileDownloadManager.getInstance().startDownload(url, 0, new WebDownloadCallback(this));
    }
}
