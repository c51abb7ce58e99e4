/*
 * Row holder for a purchase-type list: it binds an item's name and logo, and lets the checkbox be
 * set separately.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;

public class PurchaseTypeItemHolder extends BaseViewHolder<PurchaseTypeItem> {

    /**
     * Filled by PurchaseTypeItemHolder_ViewBinding, not by the constructor.
     */
    ImageView ivIcon;
    TextView tvTitle;
    CheckBox cbSelected;

    public PurchaseTypeItemHolder(View v) {
        super(v);
        // The whole row is registered as the clickable view.
        setClickableView(v);
    }

    public void setSelected(boolean select) {
        cbSelected.setChecked(select);
    }

    @Override
    public void bindData(PurchaseTypeItem object, int position) {
        // A null or empty name shows an empty title; the checkbox is not touched here, so
        // selection must be set through setSelected.
        String title = "";
        if (!TextUtils.isEmpty(object.getName()))
            title = object.getName();
        tvTitle.setText(title);
        GlideUtils.getInstance().displayImageWithOptions(ivIcon, object.getLogo());
    }
}
