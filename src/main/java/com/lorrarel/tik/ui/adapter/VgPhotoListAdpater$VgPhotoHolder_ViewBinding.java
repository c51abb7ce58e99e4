/*
 * Binds the thumbnail, blur mask and play icon of a photo row to its holder's fields by resource
 * ID, casting each to its field type, and unbind clears them so the holder drops the views.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lorrarel.tik.R;

public class VgPhotoListAdpater$VgPhotoHolder_ViewBinding implements Unbinder {
    private VgPhotoListAdpater.VgPhotoHolder target;

    public VgPhotoListAdpater$VgPhotoHolder_ViewBinding(VgPhotoListAdpater.VgPhotoHolder target, View source) {
        this.target = target;

        target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", RealtimeBlurView.class);
        target.ibPlay = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'ibPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        VgPhotoListAdpater.VgPhotoHolder target = this.target;
        // Throws on a second unbind, since the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoThumb = null;
        target.ivMask = null;
        target.ibPlay = null;
    }
}
