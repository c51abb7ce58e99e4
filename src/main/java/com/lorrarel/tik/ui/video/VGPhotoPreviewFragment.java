/*
 * Receives events from an ijk media player: playback starts as soon as the player is prepared, and
 * the header image is hidden once the first video frame renders. The size-change and completion
 * callbacks do nothing, and onInfo and onError return false.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.lorrarel.tik.ui.base.BaseFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VGPhotoPreviewFragment extends BaseFragment implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {
    ImageView ivBgHeader;
    SurfaceView surfaceView;

    @Override
    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
    }

    /**
     * The first rendered frame replaces the header image.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            ivBgHeader.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
