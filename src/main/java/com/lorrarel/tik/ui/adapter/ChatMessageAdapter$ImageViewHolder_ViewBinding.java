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
 * ButterKnife binding for ImageViewHolder. Each lookup is required, so both image layouts must
 * contain every id below with a matching type. That includes the status views, which
 * onBindViewHolder never sets.
 */
public class ChatMessageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ImageViewHolder target;

  @UiThread
  public ChatMessageAdapter$ImageViewHolder_ViewBinding(ChatMessageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, 2131297064, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, 2131297065, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, 2131297822, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, 2131297862, "field 'vip'", ImageView.class);
    // msgImg is the only id here that the other holder bindings do not also use.
    target.msgImg = Utils.findRequiredViewAsType(source, 2131297054, "field 'msgImg'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131296486, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, 2131297062, "field 'msgstatus'", TextView.class);
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, 2131297059, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, 2131297259, "field 'rlMsgStatus'", RelativeLayout.class);
    target.chatlistitem = Utils.findRequiredViewAsType(source, 2131296438, "field 'chatlistitem'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.ImageViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.msgImg = null;
    target.contentView = null;
    target.msgstatus = null;
    target.msgStatusProgress = null;
    target.rlMsgStatus = null;
    target.chatlistitem = null;
  }
}
