/*
 * Fills FindHotHolder's five view fields from the inflated row when ButterKnife binds the holder,
 * and clears them again on unbind. Each lookup needs a view of the expected class under its id and
 * throws IllegalStateException otherwise, so the grid layout must contain all five ids.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class FindHotHolder_ViewBinding implements Unbinder {
    private FindHotHolder target;

    public FindHotHolder_ViewBinding(FindHotHolder target, View source) {
        this.target = target;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        // The name field is taken from the view with id callingNickText, so the row layout must
        // use that id.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.callingNickText, "field 'tvUserName'", TextView.class);
        target.tvUserSignure = Utils.findRequiredViewAsType(source, R.id.tvUserSignure, "field 'tvUserSignure'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindHotHolder target2 = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.ivHeader = null;
        target2.tvUserName = null;
        target2.tvUserSignure = null;
        target2.tvAge = null;
        // Nulling the fields leaves the holder holding no views from the row.
        target2.ivFlag = null;
    }
}
