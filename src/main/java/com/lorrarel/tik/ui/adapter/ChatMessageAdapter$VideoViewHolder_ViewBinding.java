/*
 * Fills the sixteen view fields of ChatMessageAdapter.VideoViewHolder from a video chat row and
 * nulls them on unbind(). The holder's constructor calls ButterKnife.bind, which runs the
 * constructor below and resolves every id. The adapter's bind step then uses msgtimer,
 * msgStatusProgress, vip, userHead, videoPreviewImg and contentView.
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

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.VideoViewHolder target;

  /**
   * The sent and received video layouts both build this holder, so both must contain all sixteen
   * ids with the classes given.
   */
  @UiThread
  public ChatMessageAdapter$VideoViewHolder_ViewBinding(ChatMessageAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws IllegalStateException, quoting the field label, if its id is missing or
    // the found view is of another class. The first failure stops the constructor, leaving the
    // later fields unset.
    target.msgtimer = Utils.findRequiredViewAsType(source, R.id.msgtimer, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, R.id.msgtimerView, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // Here videoPreviewImg is a plain ImageView, whereas the private-video bindings require a
    // RoundedImageView under the same id.
    target.videoPreviewImg = Utils.findRequiredViewAsType(source, R.id.videoPreviewImg, "field 'videoPreviewImg'", ImageView.class);
    target.videoPreviewPall = Utils.findRequiredViewAsType(source, R.id.videoPreviewPall, "field 'videoPreviewPall'", ImageView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    target.msgVideoPreview = Utils.findRequiredViewAsType(source, R.id.msgVideoPreview, "field 'msgVideoPreview'", RelativeLayout.class);
    target.videoDownloadClose = Utils.findRequiredViewAsType(source, R.id.videoDownloadClose, "field 'videoDownloadClose'", ImageView.class);
    target.videoDownloadPb = Utils.findRequiredViewAsType(source, R.id.videoDownloadPb, "field 'videoDownloadPb'", ProgressBar.class);
    target.msgVideoPbView = Utils.findRequiredViewAsType(source, R.id.msgVideoPbView, "field 'msgVideoPbView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, R.id.msgstatus, "field 'msgstatus'", TextView.class);
    // msgStatusProgress is the spinner the adapter shows for the user's own video when its
    // thumbnail URL isn't http.
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, R.id.msgStatusProgress, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, R.id.rlMsgStatus, "field 'rlMsgStatus'", RelativeLayout.class);
    target.chatlistitem2 = Utils.findRequiredViewAsType(source, R.id.chatlistitem2, "field 'chatlistitem2'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // unbind() works once; after target is nulled, another call throws IllegalStateException.
    ChatMessageAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references into the row.
    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.videoPreviewImg = null;
    target.videoPreviewPall = null;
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
