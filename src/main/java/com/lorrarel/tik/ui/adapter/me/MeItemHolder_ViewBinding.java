/*
 * Binds the setting row's title, icon, value, arrow and divider views into MeItemHolder, and
 * unbind nulls them again; a missing or mistyped id fails with its quoted description.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class MeItemHolder_ViewBinding implements Unbinder {
    private MeItemHolder holder;

    public MeItemHolder_ViewBinding(MeItemHolder holder, View source) {
        this.holder = holder;
        // tvTitle comes from the tvSectionTitle id, the same id the other me-row bindings use for
        // their title field.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        holder.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        holder.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    /**
     * Throws if called again, because the holder reference is cleared before the fields.
     */
    @Override
    public void unbind() {
        MeItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvTitle = null;
        holder.ivIcon = null;
        holder.tvValue = null;
        holder.ivArrow = null;
        holder.vLine = null;
    }
}
