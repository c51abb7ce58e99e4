/*
 * Attaches the four TextViews of a record row to the fields of its holder, looking each up by
 * resource ID and failing with an exception naming the field if it is missing; unbind sets them
 * back to null.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VGRecordListBaseAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
    private VGRecordListBaseAdapter.UserLevelViewHolder target;

    public VGRecordListBaseAdapter$UserLevelViewHolder_ViewBinding(VGRecordListBaseAdapter.UserLevelViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDateSeparator = Utils.findRequiredViewAsType(source, R.id.tv_date_separator, "field 'tvDateSeparator'", TextView.class);
    }

    @Override
    public void unbind() {
        VGRecordListBaseAdapter.UserLevelViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of touching an
        // already released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNum = null;
        target.tvDate = null;
        target.tvDateSeparator = null;
    }
}
