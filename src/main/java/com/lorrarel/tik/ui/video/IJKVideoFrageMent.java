package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;

import com.lorrarel.tik.ui.base.BaseFragment;

/**
 * Base of the ijkplayer video fragments: holds the surface the video is drawn on, bound by
 * IJKVideoFrageMent_ViewBinding.
 */
public class IJKVideoFrageMent extends BaseFragment {

    SurfaceView surfaceView;

    @Override
    protected boolean usesEventBus() {
        return false;
    }
}
