/*
 * Finishes a share once an upload completes. With a returned URL, it shares a link for video media
 * or an image for a decoded bitmap. Channels matching the facebookShareKey or twitterShareKey
 * constants go to the share helper, and every other channel goes through LogicShareMgr directly.
 * Failure and progress are only logged, and onStart does nothing.
 */
package com.lorrarel.tik.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.net.UploadCallback;
import com.lorrarel.tik.util.StringUtils;

final class ShareCompleteCallback implements UploadCallback {
  final String mediaPath;

  final String shareChannel;

  final Context context;

  final String title;

  final String content;

  ShareCompleteCallback(String mediaPath, String shareChannel, Context context, String title, String content) {
    this.mediaPath = mediaPath;
    this.shareChannel = shareChannel;
    this.context = context;
    this.title = title;
    this.content = content;
  }

  @Override
  public void onComplete(String path, String videoUrl) {
    // A null URL means nothing is shared, so an upload that completes without one ends silently.
    if(videoUrl != null) {
      // The video test uses the stored mediaPath, while the bitmap below is decoded from the path
      // passed to this callback.
      if(StringUtils.isVideoFile(this.mediaPath)) {
        if(this.shareChannel != null && (this.shareChannel.equals(ShareProvider.facebookShareKey) || this.shareChannel.equals(ShareProvider.twitterShareKey))) {
          LogicShareMgr.getInstance().getHelper().shareLinkToPlatform(this.context, this.title, this.content, this.mediaPath, videoUrl, this.shareChannel);
          return;
        }

        LogicShareMgr.getInstance().shareLink(this.context, path, this.title, this.content,true, videoUrl);
      }
      else {
        Bitmap bm = BitmapFactory.decodeFile(path);
        // If decoding fails, for example because the file is missing or is not an image, no share
        // happens.
        if(bm != null) {
          if(this.shareChannel != null && (this.shareChannel.equals(ShareProvider.facebookShareKey) || this.shareChannel.equals(ShareProvider.twitterShareKey))) {
            LogicShareMgr.getInstance().getHelper().shareImageToPlatform(this.context, this.title, this.content, this.mediaPath, videoUrl, bm, this.shareChannel);
            return;
          }

          LogicShareMgr.getInstance().shareImage(this.context, bm, this.title, this.content, this.mediaPath, true, videoUrl, 0);
        }
      }
    }
  }

  @Override
  public void onFail() {
    ULog.logSimple("onFail");
  }

  @Override
  public void onProgress(int ratio, String path) {
    ULog.logSimple("onProgress" + ratio);
  }

  @Override
  public void onStart() {
  }
}
