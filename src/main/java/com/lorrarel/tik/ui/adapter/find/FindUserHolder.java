/*
 * Holder with header and name view fields whose bindData leaves the row untouched; its only
 * constructor passes a null view to the base holder.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class FindUserHolder extends BaseFindHolder {
    ImageView ivHeader;
    TextView tvName;

    protected FindUserHolder() {
        super(null);
    }

    @Override
    public void bindData(AnchorProfile anchorProfile, int i) {
    }
}
