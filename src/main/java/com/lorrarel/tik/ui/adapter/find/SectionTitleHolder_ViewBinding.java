/*
 * Fills SectionTitleHolder's title field from the row when ButterKnife binds it, and clears it on
 * unbind.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class SectionTitleHolder_ViewBinding implements Unbinder {
    private SectionTitleHolder target;

    public SectionTitleHolder_ViewBinding(SectionTitleHolder target, View source) {
        this.target = target;
        // Throws IllegalStateException if the section title layout has no TextView with this id.
        target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvSectionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SectionTitleHolder target2 = this.target;
        if (target2 == null) {
            // A second unbind throws, since target is already null after the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.tvSectionTitle = null;
    }
}
