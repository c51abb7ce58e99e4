/*
 * Fills FindUserHolder's header and name fields from a row when ButterKnife binds it, and clears
 * them on unbind.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class FindUserHolder_ViewBinding implements Unbinder {
    private FindUserHolder target;

    public FindUserHolder_ViewBinding(FindUserHolder target, View source) {
        this.target = target;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        // Both lookups throw IllegalStateException when the row lacks a view with that id and
        // class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        FindUserHolder target2 = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.ivHeader = null;
        target2.tvName = null;
    }
}
