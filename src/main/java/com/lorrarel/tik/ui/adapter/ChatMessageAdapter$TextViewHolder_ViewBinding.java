/*
 * Binds the twelve view fields of ChatMessageAdapter.TextViewHolder to a text chat row and
 * releases them in unbind(). ButterKnife.bind in the holder's constructor runs the constructor
 * below. The adapter then writes the spanned message, the optional translation, the time label,
 * the VIP badge and the avatar.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.TextViewHolder target;

  /**
   * Reached for the sent text layout, the received one, and every unknown view type.
   * onCreateViewHolder's default case also builds a TextViewHolder from the sent layout.
   */
  @UiThread
  public ChatMessageAdapter$TextViewHolder_ViewBinding(ChatMessageAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.msgtimer = Utils.findRequiredViewAsType(source, R.id.msgtimer, "field 'msgtimer'", TextView.class);
    target.msgtimerView = Utils.findRequiredViewAsType(source, R.id.msgtimerView, "field 'msgtimerView'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.msgtext = Utils.findRequiredViewAsType(source, R.id.msgtext, "field 'msgtext'", TextView.class);
    // translateText has to exist even in rows without a translation, because the adapter hides it
    // rather than skipping it.
    target.translateText = Utils.findRequiredViewAsType(source, R.id.translateText, "field 'translateText'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.msgstatus = Utils.findRequiredViewAsType(source, R.id.msgstatus, "field 'msgstatus'", TextView.class);
    target.msgStatusProgress = Utils.findRequiredViewAsType(source, R.id.msgStatusProgress, "field 'msgStatusProgress'", ProgressBar.class);
    target.rlMsgStatus = Utils.findRequiredViewAsType(source, R.id.rlMsgStatus, "field 'rlMsgStatus'", RelativeLayout.class);
    target.chatlistitem = Utils.findRequiredViewAsType(source, R.id.chatlistitem, "field 'chatlistitem'", RelativeLayout.class);
    // text_content is looked up as an AndroidX LinearLayoutCompat; any other view class under this
    // id makes the lookup throw IllegalStateException.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", LinearLayoutCompat.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.TextViewHolder target = this.target;
    // Single-use: once target is null, a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtimer = null;
    target.msgtimerView = null;
    target.userHead = null;
    target.vip = null;
    target.msgtext = null;
    target.translateText = null;
    target.contentView = null;
    target.msgstatus = null;
    target.msgStatusProgress = null;
    target.rlMsgStatus = null;
    target.chatlistitem = null;
    target.text_content = null;
  }
}
