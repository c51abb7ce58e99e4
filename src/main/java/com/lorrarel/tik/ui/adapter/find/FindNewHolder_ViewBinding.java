package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The first five ids match FindHotHolder_ViewBinding, so both item layouts must use those same
 * ids.
 */
public class FindNewHolder_ViewBinding implements Unbinder {
    private FindNewHolder target;

    public FindNewHolder_ViewBinding(FindNewHolder target2, View source) {
        this.target = target2;
        target2.ivHeader = Utils.findRequiredViewAsType(source, 2131296764, "field 'ivHeader'", ImageView.class);
        target2.tvUserName = Utils.findRequiredViewAsType(source, 2131297667, "field 'tvUserName'", TextView.class);
        target2.tvUserSignure = Utils.findRequiredViewAsType(source, 2131297668, "field 'tvUserSignure'", TextView.class);
        target2.tvAge = Utils.findRequiredViewAsType(source, 2131297451, "field 'tvAge'", TextView.class);
        target2.ivFlag = Utils.findRequiredViewAsType(source, 2131296756, "field 'ivFlag'", ImageView.class);
        // These three fields exist only in this binding, so the layout bound here must contain the
        // score views.
        target2.layoutScoreSomment = Utils.findRequiredViewAsType(source, 2131296962, "field 'layoutScoreSomment'", LinearLayout.class);
        target2.ratingbar = Utils.findRequiredViewAsType(source, 2131297161, "field 'ratingbar'", RatingBar.class);
        target2.tvCommentCount = Utils.findRequiredViewAsType(source, 2131297699, "field 'tvCommentCount'", TextView.class);
    }

    @Override
    public void unbind() {
        FindNewHolder target2 = this.target;
        if (target2 == null) {
            // A second unbind throws because target was nulled on the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.ivHeader = null;
        target2.tvUserName = null;
        target2.tvUserSignure = null;
        target2.tvAge = null;
        target2.ivFlag = null;
        target2.layoutScoreSomment = null;
        target2.ratingbar = null;
        target2.tvCommentCount = null;
    }
}
