/*
 * Looks up the surface view and header image by id in the given root view, casting each to its
 * required type, and stores them in the fragment's fields. The unbind method clears both fields
 * and the stored target, so a second call finds no target and throws.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VGPhotoPreviewFragment_ViewBinding implements Unbinder {

    private VGPhotoPreviewFragment target;

    public VGPhotoPreviewFragment_ViewBinding(VGPhotoPreviewFragment target, View source) {
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.ivBgHeader, "field 'ivBgHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        VGPhotoPreviewFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first is what makes a repeated unbind throw instead of silently
        // succeeding.
        this.target = null;

        target.surfaceView = null;
        target.ivBgHeader = null;
    }
}
