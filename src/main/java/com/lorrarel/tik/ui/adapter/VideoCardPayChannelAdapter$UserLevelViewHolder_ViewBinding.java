/*
 * Copies three views from an inflated row into a VideoCardPayChannelAdapter.UserLevelViewHolder by
 * resource id, and can later clear them again. The holder's constructor starts this through
 * ButterKnife.bind, and unbind releases the references.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoCardPayChannelAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
    private VideoCardPayChannelAdapter.UserLevelViewHolder target;

    public VideoCardPayChannelAdapter$UserLevelViewHolder_ViewBinding(VideoCardPayChannelAdapter.UserLevelViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoCardPayChannelAdapter.UserLevelViewHolder target = this.target;
        // The target is cleared before the fields are, so unbind works exactly once; a second call
        // finds null here and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.checkBox = null;
        target.iv = null;
    }
}
