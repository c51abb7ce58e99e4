/*
 * Shows a single media item, either as a looping video on a SurfaceView or as a still image. The
 * item comes from the fragment arguments in onViewCreated. Visibility changes from
 * setUserVisibleHint or onHiddenChanged update the visible flag and route to onVisible or
 * onHidden. When the view is bound and visible, a new IjkMediaPlayer is built and prepared
 * asynchronously, and onPrepared starts it only if the fragment is still visible. Hiding, pausing
 * or destroying the view releases the player completely instead of pausing it.
 */
package com.lorrarel.tik.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class UMediaFragment extends BaseFragment
        implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {
    RelativeLayout rlVideo;
    SurfaceView surfaceView;
    ImageView ivCover;
    ImageView ivPlay;
    RelativeLayout rlImage;
    ImageView ivImg;
    /**
     * Null whenever no video is loaded; releasePlayer is the only place that resets it.
     */
    private IjkMediaPlayer player;
    /**
     * Written by both visibility callbacks and read by tryStartPlayback and onPrepared, so a
     * prepare that finishes after hiding does not start playback.
     */
    private boolean visible;
    private Unbinder unbinder;
    /**
     * True only between onViewCreated and onDestroyView, and it guards every access to the bound
     * views.
     */
    private boolean viewReady;
    private boolean initialLoad;
    private Packet.Media item;
    /**
     * Kept so the next preparePlayer can remove the previous callback before adding a new one;
     * otherwise callbacks would pile up on the same holder.
     */
    private SurfaceHolder.Callback surfaceCallback;

    public UMediaFragment() {
        this.initialLoad = true;
    }

    /**
     * Because the field is set to null at the end, repeated calls (hide, pause, destroy) do
     * nothing after the first.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.player.stop();
            this.player.setDisplay((SurfaceHolder) null);
            this.player.release();
            this.player = null;
        }
    }

    final IjkMediaPlayer getPlayer() {
        return this.player;
    }

    private void restoreMedia() {
        this.bindMediaViews();
    }

    private void startPlayback() {
        this.playVideo();
    }

    private void playVideo() {
        this.loadVideoUrl();
    }

    private boolean hasVideo() {
        // Either a remote or a local video URL counts. A null item gives false, so it falls into
        // the image branch.
        return this.item != null && (!StringUtils.isEmpty(this.item.video_url) || !StringUtils.isEmpty(this.item.local_video_url));
    }

    /**
     * Returns false and touches nothing before the views are bound. Otherwise it starts the player
     * only when visible, but it always shows the cover or image.
     */
    private boolean tryStartPlayback() {
        if (!this.viewReady) {
            return false;
        } else {
            this.initialLoad = false;
            if (this.visible) {
                this.startPlayback();
            }

            this.bindMediaViews();
            return true;
        }
    }

    private void pausePlayback() {
        ULog.logSimple("UMediaFragmentisVisible=" + this.visible);
        this.releasePlayer();
    }

    /**
     * In the video branch item is non-null, because hasVideo checked it. The thumbnail falls back
     * to the local URL only when the remote one is null, not when it is empty. In the image branch
     * a null item leaves the URL null.
     */
    private void bindMediaViews() {
        if (this.hasVideo()) {
            this.rlVideo.setVisibility(View.VISIBLE);
            this.rlImage.setVisibility(View.GONE);
            // The play icon is hidden while the cover stays up until onInfo reports the first
            // rendered frame.
            this.ivPlay.setVisibility(android.view.View.GONE);
            this.ivCover.setVisibility(View.VISIBLE);
            String url = null;
            if (this.item != null) {
                url = this.item.thumbnails_url;
            }

            if (url == null) {
                url = this.item.local_thumbnails_url;
            }

            GlideUtils.getInstance().displayImageWithOptions(this.ivCover, url);
        } else {
            this.rlVideo.setVisibility(View.GONE);
            this.rlImage.setVisibility(View.VISIBLE);
            String url = null;
            if (this.item != null) {
                url = this.item.img_url;
            }

            if (url == null && this.item != null) {
                url = this.item.local_img_url;
            }

            GlideUtils.getInstance().displayImage(this.ivImg, url);
        }
    }

    /**
     * A blank URL does nothing and leaves any current player running. Otherwise the old player is
     * replaced, and playback begins later in onPrepared, not here.
     */
    private void preparePlayer(String url) {
        if (!StringUtils.isBlank(url)) {
            try {
                if (this.player != null) {
                    this.releasePlayer();
                }

                SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
                if (this.surfaceCallback != null) {
                    surfaceHolder.removeCallback(this.surfaceCallback);
                }
                this.surfaceCallback = new UMediaSurfaceCallback(this);
                surfaceHolder.addCallback(this.surfaceCallback);
                this.player = new IjkMediaPlayer();
                this.player.setOnCompletionListener(this);
                this.player.setOnInfoListener(this);
                this.player.setOnErrorListener(this);
                this.player.setOnPreparedListener(this);
                this.player.setDisplay(surfaceHolder);
                this.player.setOnVideoSizeChangedListener(this);
                this.player.setLooping(true);
                this.player.setDataSource(url);
                this.player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                if (this.player != null) {
                    this.releasePlayer();
                }
            }
        }

    }

    private void loadVideoUrl() {
        if (this.item != null) {
            // The remote URL wins, and the local one is used only when the remote is null or
            // empty.
            String url = this.item.video_url;
            if (StringUtils.isEmpty(url)) {
                url = this.item.local_video_url;
            }
            this.preparePlayer(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_detail_image, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call skip unbind, which would otherwise throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
            this.viewReady = false;
        }

        // The player is released even when the views were already unbound.
        this.pausePlayback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.visible = true;
            this.onVisible();
        } else {
            this.visible = false;
            this.onHidden();
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The cover stays over the surface until the first video frame is drawn.
            this.ivCover.setVisibility(View.GONE);
            this.ivPlay.setVisibility(View.GONE);
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player fully, and onResume rebuilds it through setUserVisibleHint.
        this.pausePlayback();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Preparation is asynchronous, so the fragment may have been hidden in the meantime; then
        // the player is neither sized nor started.
        if (this.visible && iMediaPlayer != null) {
            this.applyVideoSize(iMediaPlayer, this.surfaceView);
            iMediaPlayer.start();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applying a true hint routes through onVisible and tryStartPlayback, which creates a
        // fresh player after onPause released the old one.
        if (this.getUserVisibleHint()) {
            this.setUserVisibleHint(true);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        this.viewReady = true;
        // Re-read from the arguments, which survive recreation, unlike the field set in
        // newInstance. If newInstance got null, no key exists and item becomes null, so the empty
        // image branch is shown.
        this.item = (Packet.Media) this.getArguments().getSerializable("item");
        this.tryStartPlayback();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the stored hint rather than the parameter.
        if (this.getUserVisibleHint()) {
            this.visible = true;
            this.onVisible();
        } else {
            this.visible = false;
            this.onHidden();
        }

    }

    @Override
    protected void onHidden() {
        // Rebinding shows the cover again before release, so returning to this page shows the
        // thumbnail instead of a stale surface.
        if (this.viewReady && this.unbinder != null) {
            this.restoreMedia();
        }

        this.pausePlayback();
    }

    @Override
    protected void onVisible() {
        this.tryStartPlayback();
    }

    /**
     * The item is put both in the arguments and directly in the field; onViewCreated later
     * overwrites the field from the arguments.
     */
    public static UMediaFragment newInstance(Packet.Media item) {
        UMediaFragment fragment = new UMediaFragment();
        Bundle bundle = new Bundle();
        if (item != null) {
            bundle.putSerializable("item", item);
        }

        fragment.item = item;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
    }

    // Fits the video into the screen while keeping its aspect ratio.
    protected void applyVideoSize(IMediaPlayer player, SurfaceView surfaceView) {
        if (player != null && surfaceView != null) {
            int videoW = player.getVideoWidth();
            int videoH = player.getVideoHeight();
            int displayW = DisplayUtils.getScreenWidth(UMediaFragment.this.getActivity());
            int displayH = DisplayUtils.getScreenHeight(UMediaFragment.this.getActivity());
            // If any dimension is zero, the layout params stay untouched.
            if (displayW > 0 && displayH > 0 && videoW > 0 && videoH > 0) {
                float x = displayW * 1.0F / (float) videoW;
                float y = displayH * 1.0F / (float) videoH;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                // The smaller scale is used for both sides. For example, a 1080x1920 screen and a
                // 1280x720 video give x=0.84375 and y=2.67, so the height becomes 607 and the
                // surface is 1080x607. With equal scales the else branch recomputes the width.
                if (x < y) {
                    displayH = (int) (x * (float) videoH);
                } else {
                    displayW = (int) (y * (float) videoW);
                }

                lp.width = displayW;
                lp.height = displayH;
                surfaceView.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        return false;
    }
}
