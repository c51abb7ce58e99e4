/*
 * Connects ChatMessageAdapter.VoiceViewHolder's eleven view fields to a voice row and nulls them
 * in unbind(). ButterKnife.bind in the holder's constructor runs the constructor below. The
 * adapter then sets btnPlay's icon or animation, msgtext's duration label and contentView's width.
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

public class ChatMessageAdapter$VoiceViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.VoiceViewHolder target;

  /**
   * Sent and received voice layouts both build this holder, so each needs every id below.
   */
  @UiThread
  public ChatMessageAdapter$VoiceViewHolder_ViewBinding(ChatMessageAdapter.VoiceViewHolder target,
      View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, R.id.msgtimer, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, R.id.msgtimerView, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // btnPlay must be an ImageView, because the adapter casts its drawable to AnimationDrawable
    // while the matching sound plays.
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    target.msgtext = Utils.findRequiredViewAsType(source, R.id.msgtext, "field 'msgtext'", TextView.class);
    // contentView must be a RelativeLayout placed in a RelativeLayout parent. The adapter casts
    // its layout params to RelativeLayout.LayoutParams to set the width.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, R.id.msgstatus, "field 'msgstatus'", TextView.class);
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, R.id.msgStatusProgress, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, R.id.rlMsgStatus, "field 'rlMsgStatus'", RelativeLayout.class);
    target.chatlistitem = Utils.findRequiredViewAsType(source, R.id.chatlistitem, "field 'chatlistitem'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.VoiceViewHolder target = this.target;
    // A repeated unbind() throws, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.btnPlay = null;
    target.msgtext = null;
    target.contentView = null;
    target.msgstatus = null;
    target.msgStatusProgress = null;
    target.rlMsgStatus = null;
    target.chatlistitem = null;
  }
}
