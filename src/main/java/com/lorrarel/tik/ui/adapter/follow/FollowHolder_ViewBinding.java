/*
 * Looks up the follow row's views by id and stores them into the holder's package-visible fields,
 * and unbind releases them again. Each lookup fails with its quoted description if the id is
 * absent from the layout or the view has another type.
 */
package com.lorrarel.tik.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.rclayout.RCImageView;

public class FollowHolder_ViewBinding implements Unbinder {
    private FollowHolder holder;

    public FollowHolder_ViewBinding(FollowHolder holder, View source) {
        this.holder = holder;
        holder.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RCImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    }

    /**
     * A second call throws, because the holder reference is cleared before the view fields are
     * nulled.
     */
    @Override
    public void unbind() {
        // The holder is copied to a local so the binding's own reference can be cleared while the
        // holder's fields are still reachable for nulling.
        FollowHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.vLine = null;
        holder.ivHeader = null;
        holder.tvName = null;
        holder.ivCall = null;
    }
}
