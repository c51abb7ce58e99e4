/*
 * Adds a cover ImageView field to IJKVideoFrageMent. isCoverRequired throws AbstractMethodError,
 * so a subclass has to override it before it is called.
 */
package com.lorrarel.tik.ui.video;

import android.widget.ImageView;

public class PureIjkVideoFragement extends IJKVideoFrageMent {
    ImageView ivCover;

    protected boolean isCoverRequired() {
        throw new AbstractMethodError();
    }
}
