/*
 * Copies the six view fields that UMediaFragment uses from its inflated layout into the fragment
 * and nulls them again on unbind. Construction throws if any id is missing or has the wrong type,
 * and unbind may run only once.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class UMediaFragment_ViewBinding implements Unbinder {
    private UMediaFragment target;

    public UMediaFragment_ViewBinding(UMediaFragment target, View source) {
        this.target = target;

        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        // The field names differ from the layout ids here: ivCover is read from ivCover_2 and
        // ivPlay from playButton.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover_2, "field 'ivCover'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'ivPlay'", ImageView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UMediaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a second unbind throw at the check above.
        this.target = null;
        target.rlVideo = null;
        target.surfaceView = null;
        target.ivCover = null;
        target.ivPlay = null;
        target.rlImage = null;
        target.ivImg = null;
    }
}
