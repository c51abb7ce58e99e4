package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindHotHolder_ViewBinding implements Unbinder {
    private FindHotHolder target;

    public FindHotHolder_ViewBinding(FindHotHolder target2, View source) {
        this.target = target2;
        // Each field is looked up by view id in the item view passed to the holder.
        target2.ivHeader = Utils.findRequiredViewAsType(source, 2131296764, "field 'ivHeader'", ImageView.class);
        target2.tvUserName = Utils.findRequiredViewAsType(source, 2131297667, "field 'tvUserName'", TextView.class);
        target2.tvUserSignure = Utils.findRequiredViewAsType(source, 2131297668, "field 'tvUserSignure'", TextView.class);
        target2.tvAge = Utils.findRequiredViewAsType(source, 2131297451, "field 'tvAge'", TextView.class);
        target2.ivFlag = Utils.findRequiredViewAsType(source, 2131296756, "field 'ivFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindHotHolder target2 = this.target;
        if (target2 == null) {
            // unbind works once; a second call throws because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call fails at the check above.
        this.target = null;
        target2.ivHeader = null;
        target2.tvUserName = null;
        target2.tvUserSignure = null;
        target2.tvAge = null;
        target2.ivFlag = null;
    }
}
