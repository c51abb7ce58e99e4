/*
 * Assigns the btnAdd ImageView of a VideoListAdapter$AddViewHolder from a row view and nulls it on
 * unbind; a missing id or a view that is not an ImageView throws.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoListAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter$AddViewHolder target;

    public VideoListAdapter$AddViewHolder_ViewBinding(VideoListAdapter$AddViewHolder target, View source) {
        this.target = target;

        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoListAdapter$AddViewHolder target = this.target;
        // Clearing target before the field makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;
    }
}
