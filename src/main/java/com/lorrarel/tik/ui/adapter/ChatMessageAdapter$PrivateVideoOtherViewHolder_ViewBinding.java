/*
 * Connects the seventeen view fields of ChatMessageAdapter.PrivateVideoOtherViewHolder to a
 * received private-video row and clears them in unbind(). ButterKnife.bind in the holder's
 * constructor runs the constructor below, which resolves every id at once. The adapter then fills
 * the preview image and toggles blueView by whether the video was bought. It also sets click and
 * long-click listeners on contentView.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$PrivateVideoOtherViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.PrivateVideoOtherViewHolder target;

  /**
   * Within the adapter, only the other-private-voice layout builds this holder, so it must carry
   * all seventeen ids with these classes.
   */
  @UiThread
  public ChatMessageAdapter$PrivateVideoOtherViewHolder_ViewBinding(
      ChatMessageAdapter.PrivateVideoOtherViewHolder target, View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, R.id.msgtimer, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, R.id.msgtimerView, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // A lookup fails with IllegalStateException naming the field if the id is absent or the view's
    // class differs. One example is a plain ImageView where RoundedImageView is required.
    target.videoPreviewImg = Utils.findRequiredViewAsType(source, R.id.videoPreviewImg, "field 'videoPreviewImg'", RoundedImageView.class);
    target.videoPreviewPall = Utils.findRequiredViewAsType(source, R.id.videoPreviewPall, "field 'videoPreviewPall'", ImageView.class);
    // blueView must be a RealtimeBlurView. The adapter shows it over the preview until the message
    // reports the video as bought.
    target.blueView = Utils.findRequiredViewAsType(source, R.id.blueView, "field 'blueView'", RealtimeBlurView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    target.msgVideoPreview = Utils.findRequiredViewAsType(source, R.id.msgVideoPreview, "field 'msgVideoPreview'", RelativeLayout.class);
    target.videoDownloadClose = Utils.findRequiredViewAsType(source, R.id.videoDownloadClose, "field 'videoDownloadClose'", ImageView.class);
    target.videoDownloadPb = Utils.findRequiredViewAsType(source, R.id.videoDownloadPb, "field 'videoDownloadPb'", ProgressBar.class);
    target.msgVideoPbView = Utils.findRequiredViewAsType(source, R.id.msgVideoPbView, "field 'msgVideoPbView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, R.id.msgstatus, "field 'msgstatus'", TextView.class);
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, R.id.msgStatusProgress, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, R.id.rlMsgStatus, "field 'rlMsgStatus'", RelativeLayout.class);
    // The root id is chatlistitem2, as in the other video bindings.
    target.chatlistitem2 = Utils.findRequiredViewAsType(source, R.id.chatlistitem2, "field 'chatlistitem2'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.PrivateVideoOtherViewHolder target = this.target;
    // A second unbind() throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder stops referencing the row's views.
    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.videoPreviewImg = null;
    target.videoPreviewPall = null;
    target.blueView = null;
    target.ivBtn = null;
    target.msgVideoPreview = null;
    target.videoDownloadClose = null;
    target.videoDownloadPb = null;
    target.msgVideoPbView = null;
    target.contentView = null;
    target.msgstatus = null;
    target.msgStatusProgress = null;
    target.rlMsgStatus = null;
    target.chatlistitem2 = null;
  }
}
