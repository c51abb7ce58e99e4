/*
 * Abstract holder with name and price text fields, constructed with a null item view.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.widget.TextView;

import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;

public abstract class VipItemHolder extends BaseViewHolder<Object> {

    TextView tvName;
    TextView tvPrice;

    protected VipItemHolder() {
        super(null);
    }
}
