package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

/**
 * The image id comes from the imported com.facebook.R class, while btnPlay, ivSelect and tvTime
 * use com.lorrarel.tik.R. Each lookup throws if the view is missing or has another type.
 */
public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter$ViewHolder target;

    public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter$ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, com.lorrarel.tik.R.id.btnPlay, "field 'btnPlay'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, com.lorrarel.tik.R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.lorrarel.tik.R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    /**
     * Nulls the four fields. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        VideoListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.btnPlay = null;
        target.ivSelect = null;
        target.tvTime = null;
    }
}
