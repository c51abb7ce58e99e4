package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.widget.ImageView;

import com.lorrarel.tik.ui.base.BaseFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VGPhotoPreviewFragment extends BaseFragment implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {
    ImageView ivBgHeader;
    SurfaceView surfaceView;

    /**
     * Throws AbstractMethodError on every call, so the base class must not call it for this
     * fragment.
     */
    @Override
    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }
}
