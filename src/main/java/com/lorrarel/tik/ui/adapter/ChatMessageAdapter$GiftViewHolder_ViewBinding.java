package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the four views of GiftViewHolder. All are required, so both gift layouts need each id with
 * a matching view type.
 */
public class ChatMessageAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.GiftViewHolder target;

  @UiThread
  public ChatMessageAdapter$GiftViewHolder_ViewBinding(ChatMessageAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, 2131297584, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131297498, "field 'tvContent'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, 2131297822, "field 'userHead'", CircleImageView.class);
    target.ivGiftImg = Utils.findRequiredViewAsType(source, 2131296762, "field 'ivGiftImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // unbind may run once. A second call finds target null and throws.
    ChatMessageAdapter.GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.userHead = null;
    target.ivGiftImg = null;
  }
}
