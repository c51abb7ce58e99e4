/*
 * Binds the feed activity's single recycler view and clears it in unbind(); the lookup throws if
 * R.id.recyclerView is missing or not a RecyclerView, and a second unbind() throws because target
 * is already null.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ActivityVGFeedVideo_ViewBinding implements Unbinder {
    private ActivityVGFeedVideo target;

    public ActivityVGFeedVideo_ViewBinding(ActivityVGFeedVideo activityVGFeedVideo, View view) {
        this.target = activityVGFeedVideo;
        activityVGFeedVideo.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ActivityVGFeedVideo activityVGFeedVideo = this.target;
        if (activityVGFeedVideo != null) {
            this.target = null;
            activityVGFeedVideo.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
