/*
 * Links the points label and the buy button of a card pay row to the holder's fields by resource
 * ID; unbind nulls both and may be called only once.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoCardPayAdapter$UserLevelViewHolder_ViewBinding implements Unbinder {
    private VideoCardPayAdapter.UserLevelViewHolder target;

    public VideoCardPayAdapter$UserLevelViewHolder_ViewBinding(VideoCardPayAdapter.UserLevelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source, naming the field in its message.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    }

    @Override
    public void unbind() {
        VideoCardPayAdapter.UserLevelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.btn = null;
    }
}
