/*
 * ButterKnife binding that fills a VipItemHolder's name and price views and clears them on unbind.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class VipItemHolder_ViewBinding implements Unbinder {
    private VipItemHolder target;

    public VipItemHolder_ViewBinding(VipItemHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // tvPrice is looked up by the id nameView; both lookups throw if the view is missing or is
        // of another type.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        VipItemHolder target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
    }
}
