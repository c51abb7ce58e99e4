/*
 * Binds the seek bar and cover image of a PureVideoFragment from its layout, on top of the parent
 * binding, and releases them on unbind.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCSeekBar;

public class PureVideoFragment_ViewBinding extends VideoFragmentNew_ViewBinding {
    private PureVideoFragment target3;

    public PureVideoFragment_ViewBinding(PureVideoFragment target3, View source) {
        super(target3, source);

        this.target3 = target3;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both views.
        target3.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", CCSeekBar.class);
        target3.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        PureVideoFragment target3 = this.target3;
        // A second unbind finds the target already nulled and throws. Own fields are cleared
        // before the parent's.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target3 = null;
            target3.seekBar = null;
            target3.ivCover = null;
            super.unbind();
        }
    }
}
