/*
 * Upload callback from the image save flow that logs failure and progress, and on completion with
 * a non-null result passes the image URL to the web screen's handler.
 */
package com.lorrarel.tik.ui;

import android.os.Message;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.net.UploadCallback;

class WebDownloadCallback implements UploadCallback {
  final SaveImageClickListener re;

  WebDownloadCallback(SaveImageClickListener re) {
    this.re = re;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onFail() {
    ULog.logSimple("onFail");
  }

  @Override
  public void onProgress(int progress, String url) {
    ULog.logSimple("onProgress" + progress);
  }

  @Override
  public void onComplete(String imageUrl, String result) {
    if (result != null) {
      // Message.obtain leaves what at 0, so the handler tells this message apart only by the URL
      // carried in obj.
      Message msg = Message.obtain();
      msg.obj = imageUrl;
      re.menuOwner.web.mHandler.sendMessage(msg);
    }
  }
}
