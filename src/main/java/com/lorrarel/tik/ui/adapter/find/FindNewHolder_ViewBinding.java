/*
 * Fills FindNewHolder's eight view fields from the inflated row when ButterKnife binds the holder,
 * and clears them on unbind. Each lookup needs a view of the expected class under its id and
 * throws IllegalStateException otherwise. FindNewHolder can be built on either the grid or the
 * list layout, so both must contain all eight ids, score views included, even when scores stay
 * hidden.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class FindNewHolder_ViewBinding implements Unbinder {
    private FindNewHolder target;

    public FindNewHolder_ViewBinding(FindNewHolder target, View source) {
        this.target = target;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        // The name field comes from the view with id callingNickText.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.callingNickText, "field 'tvUserName'", TextView.class);
        target.tvUserSignure = Utils.findRequiredViewAsType(source, R.id.tvUserSignure, "field 'tvUserSignure'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
        // The score block views are looked up whether or not the holder will show scores.
        target.layoutScoreSomment = Utils.findRequiredViewAsType(source, R.id.layoutScoreSomment, "field 'layoutScoreSomment'", LinearLayout.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    }

    @Override
    public void unbind() {
        FindNewHolder target2 = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target2 == null) {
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
        // Once cleared, the holder's fields no longer hold views from the row.
        target2.tvCommentCount = null;
    }
}
