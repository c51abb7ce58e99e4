/*
 * Binds the gift image and count text of RecvGiftAdapter.ViewHolder to views in a row, and clears
 * both on unbind.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class RecvGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecvGiftAdapter.ViewHolder target;

    public RecvGiftAdapter$ViewHolder_ViewBinding(RecvGiftAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required and throw when the id is missing or names a view of another
        // type.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RecvGiftAdapter.ViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvCount = null;
    }
}
