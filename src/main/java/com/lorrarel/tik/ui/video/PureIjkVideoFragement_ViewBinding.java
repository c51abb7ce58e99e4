/*
 * Binds the cover image of a PureIjkVideoFragement on top of the parent binding's views, and
 * clears it again on unbind.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class PureIjkVideoFragement_ViewBinding extends IJKVideoFrageMent_ViewBinding {
    private PureIjkVideoFragement target;

    public PureIjkVideoFragement_ViewBinding(PureIjkVideoFragement target, View source) {
        super(target, source);

        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        PureIjkVideoFragement target = this.target;
        // The target is nulled on the first unbind, so a second call throws. Subclass fields are
        // cleared before the parent's.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivCover = null;
            super.unbind();
        }
    }
}
