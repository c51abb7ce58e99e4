/*
 * A GSYVideoPlayer subclass that uses the cover layout without a title. It offers public play,
 * pause, resume and toggle wrappers over the base calls, and on first init for this class it sets
 * ijk logging to silent. Several gesture overlays are dropped, and the thumbnail can only be
 * hidden when a surface arrives.
 */
package com.lorrarel.tik.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lorrarel.tik.R;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VGGsyVideoView extends StandardGSYVideoPlayer implements VideoViewTag {


    private ImageView coverImage;


    /**
     * Static flag shared by all instances of this class only; VGBaseGsyVideoView has its own.
     */
    public static boolean inited;

    public VGGsyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VGGsyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VGGsyVideoView(Context context) {
        super(context);
    }

    public void startPlayback() {
        super.startButtonLogic();
    }

    public void pauseVideo() {
        super.onVideoPause();
    }

    public void resumeVideo() {
        super.onVideoResume();
    }

    /**
     * When already in a playing state this calls onVideoResume; otherwise it runs the base
     * start-button logic.
     */
    public void togglePlayback() {
        if (this.isInPlayingState()) {
            super.onVideoResume();
        } else {
            super.startButtonLogic();
        }
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (!inited) {
            inited = true;
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        }

        // Only the thumb view is looked up; unlike VGBaseGsyVideoView, no close image is bound.
        coverImage = findViewById(R.id.thumb);

    }

    /**
     * These empty overrides turn the base double-tap handler and the seek, volume and brightness
     * dialogs into no-ops.
     */
    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {

    }

    @Override
    protected void onBrightnessSlide(float percent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_no_title;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the thumbnail directly with INVISIBLE, bypassing setViewShowState, which ignores
        // any non-VISIBLE request for that layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    // The thumbnail layout may only be shown here, never hidden.
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == mThumbImageViewLayout) {
            if (visibility == View.VISIBLE) {
                super.setViewShowState(view, visibility);
            }
        } else {
            super.setViewShowState(view, visibility);
        }
    }
}
