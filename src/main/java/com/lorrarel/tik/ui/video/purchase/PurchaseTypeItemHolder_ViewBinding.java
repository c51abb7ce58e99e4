/*
 * ButterKnife binding that finds the holder's icon, title and checkbox views by id and clears them
 * again on unbind.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class PurchaseTypeItemHolder_ViewBinding implements Unbinder {
    private PurchaseTypeItemHolder target;

    public PurchaseTypeItemHolder_ViewBinding(PurchaseTypeItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so the row layout
        // must contain all three ids; the title is taken from tvSectionTitle.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PurchaseTypeItemHolder target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.cbSelected = null;
    }
}
