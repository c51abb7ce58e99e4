/*
 * Sets ChatMessageAdapter.TipsViewHolder's two text fields from a tips row and clears them on
 * unbind(). The holder's ButterKnife.bind call runs the constructor.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ChatMessageAdapter$TipsViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.TipsViewHolder target;

  @UiThread
  public ChatMessageAdapter$TipsViewHolder_ViewBinding(ChatMessageAdapter.TipsViewHolder target,
      View source) {
    this.target = target;

    // tvContent is read from the notificationBody id, not an id named after the field, so the tips
    // layout must use notificationBody.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.notificationBody, "field 'tvContent'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatMessageAdapter.TipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvButton = null;
  }
}
