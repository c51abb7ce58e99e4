/*
 * Binds the five text fields of RecordAdapter.ViewHolder to views found in a row, and clears them
 * on unbind.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecordAdapter.ViewHolder target;

    public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or names a view that is not a
        // TextView; the quoted name labels the field in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.tvDoller = Utils.findRequiredViewAsType(source, R.id.tv_doller, "field 'tvDoller'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTime = null;
        target.tvDiamond = null;
        target.tvDoller = null;
        target.tvStatus = null;
    }
}
