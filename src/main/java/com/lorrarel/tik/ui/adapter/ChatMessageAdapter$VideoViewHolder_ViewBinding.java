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

/**
 * ButterKnife binding for VideoViewHolder. All lookups are required, so both video layouts need
 * every id, including the download views that onBindViewHolder never sets.
 */
public class ChatMessageAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.VideoViewHolder target;

  @UiThread
  public ChatMessageAdapter$VideoViewHolder_ViewBinding(ChatMessageAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, 2131297064, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, 2131297065, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, 2131297822, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, 2131297862, "field 'vip'", ImageView.class);
    // Any ImageView works here, while the private video holders require a RoundedImageView at this
    // same id.
    target.videoPreviewImg = Utils.findRequiredViewAsType(source, 2131297852, "field 'videoPreviewImg'", ImageView.class);
    target.videoPreviewPall = Utils.findRequiredViewAsType(source, 2131297853, "field 'videoPreviewPall'", ImageView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, 2131296847, "field 'ivBtn'", ImageView.class);
    target.msgVideoPreview = Utils.findRequiredViewAsType(source, 2131297056, "field 'msgVideoPreview'", RelativeLayout.class);
    target.videoDownloadClose = Utils.findRequiredViewAsType(source, 2131297849, "field 'videoDownloadClose'", ImageView.class);
    target.videoDownloadPb = Utils.findRequiredViewAsType(source, 2131297850, "field 'videoDownloadPb'", ProgressBar.class);
    target.msgVideoPbView = Utils.findRequiredViewAsType(source, 2131297055, "field 'msgVideoPbView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131296486, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, 2131297062, "field 'msgstatus'", TextView.class);
    // msgStatusProgress is the spinner shown for the user's own videos while the thumbnail is not
    // an http URL.
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, 2131297059, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, 2131297259, "field 'rlMsgStatus'", RelativeLayout.class);
    target.chatlistitem2 = Utils.findRequiredViewAsType(source, 2131296439, "field 'chatlistitem2'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.VideoViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
