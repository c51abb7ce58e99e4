/*
 * Fills the six view fields of ContactAllAdapter$ContactViewHolder from views found by id under
 * the row root, and clears them in unbind. It uses the same ids and view types as the
 * ContactAdapter row binder, so both expect rows with the same set of views.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ContactAllAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactAllAdapter$ContactViewHolder target;

  public ContactAllAdapter$ContactViewHolder_ViewBinding(ContactAllAdapter$ContactViewHolder target,
      View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvContactname = Utils.findRequiredViewAsType(source, R.id.tvContactname, "field 'tvContactname'", TextView.class);
    // Field btn_oprate maps to the id btn_operate; keep both spellings.
    target.btn_oprate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'btn_oprate'", TextView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContactAllAdapter$ContactViewHolder target = this.target;
    // A second unbind throws rather than returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binder cannot be reused.
    this.target = null;

    target.headerImage = null;
    target.tvUsername = null;
    target.tvContactname = null;
    target.btn_oprate = null;
    target.btn_send = null;
    target.status = null;
  }
}
