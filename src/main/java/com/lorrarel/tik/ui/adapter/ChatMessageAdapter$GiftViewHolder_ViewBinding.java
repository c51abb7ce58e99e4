/*
 * Sets the four view fields of ChatMessageAdapter.GiftViewHolder from a gift row and clears them
 * on unbind(). ButterKnife.bind in the holder's constructor runs the constructor below.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.GiftViewHolder target;

  @UiThread
  public ChatMessageAdapter$GiftViewHolder_ViewBinding(ChatMessageAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the row lacks the id or holds a
    // view of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.ivGiftImg, "field 'ivGiftImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.GiftViewHolder target = this.target;
    // A second unbind() throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.userHead = null;
    target.ivGiftImg = null;
  }
}
