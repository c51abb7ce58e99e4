package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds views only. The rlTask click listener is attached later, in MeTaskHolder.bindData.
 */
public class MeTaskHolder_ViewBinding implements Unbinder {
    private MeTaskHolder holder;

    public MeTaskHolder_ViewBinding(MeTaskHolder holder, View source) {
        this.holder = holder;
        holder.rlTask = Utils.findRequiredViewAsType(source, 2131297247, "field 'rlTask'", RelativeLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, 2131297653, "field 'tvTitle'", TextView.class);
        holder.tvValue = Utils.findRequiredViewAsType(source, 2131297669, "field 'tvValue'", TextView.class);
        holder.tvDiamond = Utils.findRequiredViewAsType(source, 2131297516, "field 'tvDiamond'", TextView.class);
        holder.vLine = Utils.findRequiredView(source, 2131297837, "field 'vLine'");
    }

    /**
     * The holder reference is cleared first, so calling this twice throws.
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
