package com.lorrarel.tik.ui.video.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain all three.
 */
public class PurchaseTypeItemHolder_ViewBinding implements Unbinder {
    private PurchaseTypeItemHolder target;

    public PurchaseTypeItemHolder_ViewBinding(PurchaseTypeItemHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, 2131296768, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131297653, "field 'tvTitle'", TextView.class);
        target.cbSelected = Utils.findRequiredViewAsType(source, 2131296421, "field 'cbSelected'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PurchaseTypeItemHolder target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.cbSelected = null;
    }
}
