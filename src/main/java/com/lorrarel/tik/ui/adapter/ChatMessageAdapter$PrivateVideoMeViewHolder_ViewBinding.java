/*
 * Fills the seventeen view fields of ChatMessageAdapter.PrivateVideoMeViewHolder from the row
 * inflated for the current user's own type-12 messages, and nulls them in unbind(). The holder's
 * constructor calls ButterKnife.bind, which runs the constructor below. After that, the adapter
 * writes msgtimer, userHead, videoPreviewImg, msgStatusProgress, vip, tvPrice and contentView.
 * Unlike the plain video binding, this one has a price label and resolves the preview as a
 * RoundedImageView.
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

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$PrivateVideoMeViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.PrivateVideoMeViewHolder target;

  /**
   * In the adapter this holder is built from one layout, item_chat_message_self_private_voice, so
   * that layout must contain all seventeen ids.
   */
  @UiThread
  public ChatMessageAdapter$PrivateVideoMeViewHolder_ViewBinding(
      ChatMessageAdapter.PrivateVideoMeViewHolder target, View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, R.id.msgtimer, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, R.id.msgtimerView, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // videoPreviewImg is resolved as a RoundedImageView, so a plain ImageView under this id fails
    // the type check with IllegalStateException.
    target.videoPreviewImg = Utils.findRequiredViewAsType(source, R.id.videoPreviewImg, "field 'videoPreviewImg'", RoundedImageView.class);
    target.videoPreviewPall = Utils.findRequiredViewAsType(source, R.id.videoPreviewPall, "field 'videoPreviewPall'", ImageView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    target.msgVideoPreview = Utils.findRequiredViewAsType(source, R.id.msgVideoPreview, "field 'msgVideoPreview'", RelativeLayout.class);
    // tvPrice receives the text the adapter takes from the current user profile, not from the
    // message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.videoDownloadClose = Utils.findRequiredViewAsType(source, R.id.videoDownloadClose, "field 'videoDownloadClose'", ImageView.class);
    target.videoDownloadPb = Utils.findRequiredViewAsType(source, R.id.videoDownloadPb, "field 'videoDownloadPb'", ProgressBar.class);
    target.msgVideoPbView = Utils.findRequiredViewAsType(source, R.id.msgVideoPbView, "field 'msgVideoPbView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, R.id.msgstatus, "field 'msgstatus'", TextView.class);
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, R.id.msgStatusProgress, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, R.id.rlMsgStatus, "field 'rlMsgStatus'", RelativeLayout.class);
    // The row root id here is chatlistitem2, as in the other video bindings, not chatlistitem.
    target.chatlistitem2 = Utils.findRequiredViewAsType(source, R.id.chatlistitem2, "field 'chatlistitem2'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.PrivateVideoMeViewHolder target = this.target;
    // Throws when unbind() runs a second time, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first detaches the holder from this binding before each field is cleared.
    this.target = null;

    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.videoPreviewImg = null;
    target.videoPreviewPall = null;
    target.ivBtn = null;
    target.msgVideoPreview = null;
    target.tvPrice = null;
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
