// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player view over a native renderer
// that cannot run here. The view inflates the layout its subclass names, shows the cover ("thumb")
// until playback has started, and drives an ijkplayer stand-in through its states, reporting them to
// the VideoAllCallBack. One view plays at a time (GSYVideoManager).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The cover shown over the video until it plays: the layout's view with id "thumb". */
    protected View mThumbImageViewLayout;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected int mPlayPosition = -1;
    protected VideoAllCallBack mVideoAllCallBack;

    private IjkMediaPlayer mediaPlayer;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this);
        int thumbId = getResources().getIdentifier("thumb", "id", context.getPackageName());
        mThumbImageViewLayout = thumbId == 0 ? null : findViewById(thumbId);
    }

    /** The layout of the controls; the subclass names it (none here). */
    public int getLayoutId() {
        // Returns 0, so init inflates nothing and the thumb lookup finds no view. The library's
        // standard player instead returns its own control layout.
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (isInPlayingState() && url != null && url.equals(mUrl)) return false;
        mUrl = url;
        // The cache flag is only stored here and nothing reads it. In the library, true makes
        // playback go through its local caching proxy.
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** The start button: starts the set url, or pauses / resumes what is playing. */
    protected void startButtonLogic() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) return;
        startPrepare();
    }

    private void startPrepare() {
        GSYVideoManager.setCurrent(this);
        releasePlayer();
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        mCurrentState = CURRENT_STATE_PREPAREING;
        final IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (player != mediaPlayer) return;
                mp.start();
                mCurrentState = CURRENT_STATE_PLAYING;
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (player != mediaPlayer) return false;
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The first frame is out; nothing is drawn here, so there is no surface to hand on.
                    onSurfaceUpdated(null);
                    return true;
                }
                return false;
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (player != mediaPlayer) return true;
                mCurrentState = CURRENT_STATE_ERROR;
                releasePlayer();
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, StandardGSYVideoPlayer.this);
                return true;
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (player != mediaPlayer) return;
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, StandardGSYVideoPlayer.this);
            }
        });
        try {
            player.setLooping(mLooping);
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            mCurrentState = CURRENT_STATE_ERROR;
            releasePlayer();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && mediaPlayer != null) {
            mediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        GSYVideoManager.clearCurrent(this);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            IjkMediaPlayer p = mediaPlayer;
            mediaPlayer = null;
            p.stop();
            p.release();
        }
    }

    /** Called once the video's frames reach the screen. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Gesture hooks (double tap, seek / volume / brightness slides); this view has no gesture UI. */
    protected void touchDoubleUp() {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void onBrightnessSlide(float percent) {
    }
}
