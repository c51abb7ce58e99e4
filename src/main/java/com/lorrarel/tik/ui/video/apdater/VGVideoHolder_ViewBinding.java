/*
 * ButterKnife binding for VGVideoHolder. The constructor looks up R.id.vpView in the row view and
 * assigns it to the holder, throwing if the view is missing or of another type; unbind clears the
 * field again.
 */
package com.lorrarel.tik.ui.video.apdater;

import android.view.View;

import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.view.VGVideoPlayerView;

public class VGVideoHolder_ViewBinding implements Unbinder {
    private VGVideoHolder holder;

    public VGVideoHolder_ViewBinding(VGVideoHolder holder, View view) {
        this.holder = holder;
        holder.vpView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.vpView, "field 'vpView'", VGVideoPlayerView.class);
    }

    @Override
    public void unbind() {
        VGVideoHolder holder = this.holder;
        // A second unbind throws, because the first one nulls the holder reference.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.vpView = null;
    }
}
