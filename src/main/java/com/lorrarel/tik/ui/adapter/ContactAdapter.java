/*
 * Lists contacts, with each row showing name, phone number and either the contact's photo or a
 * fallback image chosen from the phone number, plus an invite label and a tap listener. The list
 * comes from setContacts, and rows are inflated from item_contact with their views filled by
 * ButterKnife.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.util.RandomDrawableUtils;

import java.util.ArrayList;

/**
 * 联系人列表的Adapter
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared with the caller, not copied; null is shown as an empty list.
     */
    private ArrayList<Contact> contacts;

    public ContactAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Does not notify the adapter, so call notifyDataSetChanged after setting a new list.
     */
    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = inflater.inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        if (contacts == null) return;

        Contact contact = contacts.get(position);
        if (contact == null) {
            return;
        }

        h.tvUsername.setText(contact.getName());
        h.tvContactname.setText(contact.getPhoneNo());

        if (contact.getPhoto() == null) {
            // Without a photo, the image is a drawable resource that RandomDrawableUtils picks for
            // the phone number.
            h.headerImage.setImageResource(RandomDrawableUtils.getDrawableFor(contact.getPhoneNo()));
        } else {
            h.headerImage.setImageBitmap(contact.getPhoto());
        }

        // Every row sets the same label and hides the send and status views, so recycled rows
        // carry no other state to reset.
        h.btn_oprate.setText(context.getString(R.string.contact_invite));
        h.btn_send.setVisibility(View.GONE);
        h.status.setVisibility(View.GONE);

        // The listener is rebuilt on each bind so it holds this row's contact.
        h.itemView.setOnClickListener(new ContactCallClickListener(this, contact));
    }


    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView tvUsername;
        TextView tvContactname;
        TextView btn_oprate;
        ImageView btn_send;
        ImageButton status;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
