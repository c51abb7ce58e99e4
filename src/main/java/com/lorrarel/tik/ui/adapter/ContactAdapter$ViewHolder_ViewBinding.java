/*
 * Binds the six view fields of a contact row holder to views found by id under the row root, and
 * nulls them again in unbind, which may run only once.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder target;

  public ContactAdapter$ViewHolder_ViewBinding(ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvContactname = Utils.findRequiredViewAsType(source, R.id.tvContactname, "field 'tvContactname'", TextView.class);
    // The field btn_oprate is bound to the id btn_operate; the two spellings differ and both must
    // be kept.
    target.btn_oprate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'btn_oprate'", TextView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", ImageView.class);
    // status must be an ImageButton in the layout, or this lookup fails when the holder is built.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContactAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.tvUsername = null;
    target.tvContactname = null;
    target.btn_oprate = null;
    target.btn_send = null;
    target.status = null;
  }
}
