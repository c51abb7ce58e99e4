/*
 * Binds four TextViews, a CCCircleImageView and a RoundedImageView of a
 * VideoMessageListAdapter.UserLevelViewHolder by resource id, and unbind drops all six references.
 * Each lookup throws if the id is missing or the view's class differs from the declared one.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class VideoMessageListAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
    private VideoMessageListAdapter.UserLevelViewHolder target;

    public VideoMessageListAdapter$UserLevelViewHolder_ViewBinding(VideoMessageListAdapter.UserLevelViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // tvDate2 is bound alongside tvDate because the adapter shows exactly one of the two per
        // row, depending on whether a thumbnail is shown.
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CCCircleImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        VideoMessageListAdapter.UserLevelViewHolder target = this.target;
        // A second unbind sees the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.tvDate2 = null;
        target.header = null;
        target.ivImage = null;
    }
}
