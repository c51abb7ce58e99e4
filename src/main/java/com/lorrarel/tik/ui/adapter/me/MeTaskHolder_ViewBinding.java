/*
 * Binds MeTaskHolder's task panel, title, value, diamond text and divider by id, with no click
 * listeners of its own, since the per-row click on rlTask is set in bindData instead. unbind
 * releases the views.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class MeTaskHolder_ViewBinding implements Unbinder {
    private MeTaskHolder holder;

    public MeTaskHolder_ViewBinding(MeTaskHolder holder, View source) {
        this.holder = holder;
        holder.rlTask = Utils.findRequiredViewAsType(source, R.id.rlTask, "field 'rlTask'", RelativeLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        holder.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
        holder.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    /**
     * Throws if already unbound, because the holder reference is cleared before the view fields.
     */
    @Override
    public void unbind() {
        MeTaskHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.rlTask = null;
        holder.tvTitle = null;
        holder.tvValue = null;
        holder.tvDiamond = null;
        holder.vLine = null;
    }
}
