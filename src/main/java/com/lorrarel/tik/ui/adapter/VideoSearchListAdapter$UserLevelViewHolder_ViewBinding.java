/*
 * Looks up tvTitle and header in a row view and stores them on a
 * VideoSearchListAdapter$UserLevelViewHolder, throwing if either id is missing or the view has
 * another class; unbind nulls both.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class VideoSearchListAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
    private VideoSearchListAdapter$UserLevelViewHolder target;

    public VideoSearchListAdapter$UserLevelViewHolder_ViewBinding(VideoSearchListAdapter$UserLevelViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CCCircleImageView.class);
    }

    @Override
    public void unbind() {
        VideoSearchListAdapter$UserLevelViewHolder target = this.target;
        // Because target is cleared before the fields, unbind succeeds once and every later call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.header = null;
    }
}
