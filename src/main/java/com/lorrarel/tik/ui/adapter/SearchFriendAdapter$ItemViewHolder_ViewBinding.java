/*
 * Connects the views of a friend search row to the fields of its view holder and later disconnects
 * them. The constructor looks up each of the seven views in the row by resource ID and casts it to
 * the field's type; unbind clears the same fields so the holder no longer references the views.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;

public class SearchFriendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchFriendAdapter.ItemViewHolder target;

    public SearchFriendAdapter$ItemViewHolder_ViewBinding(SearchFriendAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is not found in source, using the quoted field
        // description in its message, so a layout missing any of these views fails here rather
        // than on first use.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CCCircleImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ibCall = Utils.findRequiredViewAsType(source, R.id.ib_call, "field 'ibCall'", ImageView.class);
        target.btnUnfollow = Utils.findRequiredViewAsType(source, R.id.btn_unfollow, "field 'btnUnfollow'", TextView.class);
        target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slid_layout, "field 'slidLayout'", SlideLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SearchFriendAdapter.ItemViewHolder target = this.target;
        // A second unbind is rejected because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.ivStatus = null;
        target.tvName = null;
        target.ibCall = null;
        target.btnUnfollow = null;
        target.slidLayout = null;
        target.checkBox = null;
    }
}
