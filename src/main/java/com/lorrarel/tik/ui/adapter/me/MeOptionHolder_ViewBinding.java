/*
 * Binds MeOptionHolder's icon, title, option image and divider by id, and unbind clears them; the
 * title field is found under tvSectionTitle.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class MeOptionHolder_ViewBinding implements Unbinder {
    private MeOptionHolder holder;

    public MeOptionHolder_ViewBinding(MeOptionHolder holder, View source) {
        this.holder = holder;
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        holder.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
        holder.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    /**
     * A second unbind throws an IllegalStateException, because the first one nulls the holder
     * reference before clearing the fields.
     */
    @Override
    public void unbind() {
        MeOptionHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivIcon = null;
        holder.tvTitle = null;
        holder.ivOption = null;
        holder.vLine = null;
    }
}
