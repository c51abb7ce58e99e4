/*
 * Base for every "me" row holder, restricting items to MeListItem subtypes and making the whole
 * row clickable unless a subclass clears it afterwards.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;

public abstract class MeBaseHolder<T extends MeListItem> extends BaseViewHolder<T> {

    public MeBaseHolder(View itemView) {
        super(itemView);
        setClickableView(itemView);
    }
}
