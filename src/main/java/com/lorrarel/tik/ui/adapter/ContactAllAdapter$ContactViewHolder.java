/*
 * Holds the contact row views that ContactAllAdapter$ContactViewHolder_ViewBinding fills in by id;
 * the fields are package-private so that binder can set them.
 */
package com.lorrarel.tik.ui.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class ContactAllAdapter$ContactViewHolder extends RecyclerView.ViewHolder {

  ImageView headerImage;

  TextView tvUsername;

  TextView tvContactname;

  TextView btn_oprate;

  ImageView btn_send;

  ImageButton status;

  protected ContactAllAdapter$ContactViewHolder() {
    super(null);
  }
}
