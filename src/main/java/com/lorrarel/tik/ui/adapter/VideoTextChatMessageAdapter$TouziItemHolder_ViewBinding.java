/*
 * Sets the header, tvDesc and tvTranslate views of a VideoTextChatMessageAdapter.TouziItemHolder
 * from its row by resource id, and unbind releases all three.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class VideoTextChatMessageAdapter$TouziItemHolder_ViewBinding implements Unbinder {
    private VideoTextChatMessageAdapter.TouziItemHolder target;

    public VideoTextChatMessageAdapter$TouziItemHolder_ViewBinding(VideoTextChatMessageAdapter.TouziItemHolder target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CCCircleImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // tvTranslate must exist in the row even when the adapter hides it, since a missing id
        // throws here.
        target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoTextChatMessageAdapter.TouziItemHolder target = this.target;
        // A second unbind throws because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tvDesc = null;
        target.tvTranslate = null;
    }
}
