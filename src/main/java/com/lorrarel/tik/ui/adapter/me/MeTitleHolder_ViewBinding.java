/*
 * Binds MeTitleHolder's title, content and icon views by id, the title coming from tvSectionTitle,
 * and unbind nulls them; a missing id fails with the quoted field description.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class MeTitleHolder_ViewBinding implements Unbinder {
    private MeTitleHolder holder;

    public MeTitleHolder_ViewBinding(MeTitleHolder holder, View source) {
        this.holder = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    /**
     * Calling this twice throws, since the holder reference is cleared first.
     */
    @Override
    public void unbind() {
        MeTitleHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvTitle = null;
        holder.tvContent = null;
        holder.ivIcon = null;
    }
}
