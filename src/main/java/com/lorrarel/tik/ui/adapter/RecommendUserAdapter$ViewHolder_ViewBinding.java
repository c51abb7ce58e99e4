/*
 * Fills the six view fields of RecommendUserAdapter$ViewHolder from a row view and releases them
 * again. The constructor looks up each field's id in source and casts the view to the declared
 * type. unbind drops the target and then nulls each field.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class RecommendUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecommendUserAdapter$ViewHolder target;

    public RecommendUserAdapter$ViewHolder_ViewBinding(RecommendUserAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // quotes the field name.
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerimage, "field 'headerImage'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvContactname = Utils.findRequiredViewAsType(source, R.id.tv_contactname, "field 'tvContactname'", TextView.class);
        target.btn_oprate = Utils.findRequiredViewAsType(source, R.id.btn_oprate, "field 'btn_oprate'", TextView.class);
        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageButton.class);
    }

    @Override
    public void unbind() {
        RecommendUserAdapter$ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws.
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
