/*
 * Shows one AnchorProfile: the profile's video loops on a SurfaceView through IjkMediaPlayer
 * beneath a header image, name, location, intro, rating and tags. Playback goes through
 * tryStartVideo, which needs views bound by onViewCreated and starts only while the visible flag
 * is true; setUserVisibleHint and onHiddenChanged keep that flag in step. Hiding, pausing or
 * destroying the view releases the player, and hiding with bound views also resets the screen to
 * the bare avatar. Clicks post ActionEvent on EventBus, and VgEventMessage commands either release
 * the video or replay it from a new URL.
 */
package com.lorrarel.tik.ui.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.TagGroup;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoGameFragment extends BaseFragment implements IMediaPlayer.OnPreparedListener,
		IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener,
		IMediaPlayer.OnErrorListener{

	/**
	 * EventBus message posted on clicks: onClickTvJudgePeopleNum sends type 1 and onTvUploadCover
	 * sends type 2.
	 */
	public static class ActionEvent {
		private int type;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	private final int eventId = 201;
	private IjkMediaPlayer player;
	private AnchorProfile user;
	/**
	 * True while the fragment is shown; tryStartVideo, bindUserInfo, onPrepared and command 2
	 * check it before showing or playing anything.
	 */
	private boolean visible;
	/**
	 * Set after the views are bound and cleared in onDestroyView, so tryStartVideo and onHidden
	 * skip work on unbound views.
	 */
	private boolean viewReady;
	private boolean needsInit = true;
	private boolean autoPlay = true;
	private Unbinder unbinder;
	/**
	 * Kept so that startPlayer can remove the old callback before adding a fresh one, leaving only
	 * one on the holder.
	 */
	private VideoGameSurfaceCallback surfaceCallback;

	/**
	 * These fields are filled by ButterKnife.bind in onViewCreated and set back to null by unbind
	 * in onDestroyView.
	 */
	SurfaceView surfaceView;
	ImageView ivBgHeader;
	TextView tvUploadCover;
	TextView tvName;
	TextView tvLocation;
	View viewLine;
	TextView tvIntro;
	LinearLayout layoutJudgeSelect;
	RatingBar ratingbar;
	TextView tvJudgePeopleNum;
	TagGroup tagView;

	public VideoGameFragment() {
	}

	/**
	 * 释放视频播放器
	 */
	private void releasePlayer() {
		// The order is stop, detach display, release; setting the field to null makes a second
		// call do nothing and tells getMediaPlayer there is no player.
		if (player != null) {
			player.stop();
			player.setDisplay(null);
			player.release();
			player = null;
		}
	}

	final IjkMediaPlayer getMediaPlayer() {
		return player;
	}

	/**
	 * Restores the idle look: it clears the margins adjustVideoSize may have set, hides the
	 * profile views and shows the header with no URL and the default avatar resource.
	 */
	private void resetLayout() {
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
		rlp.setMargins(0, 0, 0, 0);
		surfaceView.setLayoutParams(rlp);

		tvUploadCover.setVisibility(View.GONE);
		tvName.setVisibility(View.GONE);
		tvLocation.setVisibility(View.GONE);
		viewLine.setVisibility(View.GONE);
		tvIntro.setVisibility(View.GONE);
		layoutJudgeSelect.setVisibility(View.GONE);
		tagView.setVisibility(View.GONE);

		ivBgHeader.setVisibility(View.VISIBLE);
		GlideUtils.getInstance().displayView((View) ivBgHeader, (String) null, R.drawable.default_avatar);
	}

	/**
	 * 初始化视频
	 */
	private void initVideo() {
		playCurrentUser();
	}

	private void playCurrentUser() {
		ULog.logSimple("VideoGameFragment1initVideo userid=" +  (user != null ? user.getUId() : "") + ",isVisible=" + visible);
		playUserVideo();
	}

	/**
	 * Returns false without doing anything until views are bound. Otherwise it plays only while
	 * visible, but it still calls bindUserInfo, which collapses the profile views when hidden.
	 */
	private boolean tryStartVideo() {
		if (!viewReady) {
			return false;
		}

		needsInit = false;

		if (visible) {
			initVideo();
		}

		bindUserInfo();

		return true;
	}

	/**
	 * 释放视频信息
	 */
	private void releaseVideo() {
		ULog.logSimple("VideoGameFragment1releaseVideo userid=" +  (user != null ? user.getUId() : "") + ",isVisible=" + visible);
		releasePlayer();
	}

	private void bindUserInfo() {

		String avatarUrl = user != null ? user.getHeadImg() : null;
		AnchorProfile userInfo = user;

		if (userInfo == null || !visible) {
			tvUploadCover.setVisibility(View.GONE);
			tvName.setVisibility(View.GONE);
			tvLocation.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
			tvIntro.setVisibility(View.GONE);
			layoutJudgeSelect.setVisibility(View.GONE);
			tagView.setVisibility(View.GONE);

			ivBgHeader.setVisibility(View.VISIBLE);
			GlideUtils.getInstance().displayView((View) ivBgHeader, avatarUrl, R.drawable.default_avatar);
			return;
		}

		boolean isFollowUser = userInfo.isFollowed();
		String name = userInfo.getNickName();
		String locality = userInfo.getLocation();
		String desc = userInfo.getSignature();
		float judgeNum = userInfo.getScoreRounded();
		String judgePeopleNum = userInfo.getAppraiseCnt();
		String[] tags = userInfo.getTagTitles();

		ivBgHeader.setVisibility(View.VISIBLE);
		GlideUtils.getInstance().displayView((View) ivBgHeader, avatarUrl, R.drawable.default_avatar);

		// INVISIBLE rather than GONE keeps the label's space in the layout for users who are not
		// followed.
		if (isFollowUser) {
			tvUploadCover.setVisibility(View.VISIBLE);
		} else {
			tvUploadCover.setVisibility(View.INVISIBLE);
		}

		if (name == null) {
			name = "";
		}
		tvName.setText(name);
		tvName.setVisibility(View.VISIBLE);

		if (!StringUtils.isEmpty(locality)) {
			tvLocation.setText(locality);
			tvLocation.setVisibility(View.VISIBLE);
		} else {
			tvLocation.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(desc)) {
			tvIntro.setText(desc);
		} else {
			tvIntro.setText(R.string.user_desc_empty);
		}
		// Followed users get the tz icon and a GameInfoClickListener on the intro; other users
		// have both cleared, so a previous profile's icon and click do not stay.
		if (isFollowUser) {
			Drawable drawable = getResources().getDrawable(R.drawable.tz);
			// setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
			// used.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvIntro.setCompoundDrawables(null, null, drawable, null);
			tvIntro.setOnClickListener(new GameInfoClickListener(this));
		} else {
			tvIntro.setCompoundDrawables(null, null, null, null);
			tvIntro.setOnClickListener(null);
		}
		tvIntro.setVisibility(View.VISIBLE);

		viewLine.setVisibility(View.VISIBLE);
		layoutJudgeSelect.setVisibility(View.VISIBLE);
		ratingbar.setRating(judgeNum);
		if (StringUtils.isEmpty(judgePeopleNum)) {
			judgePeopleNum = "0";
		}
		tvJudgePeopleNum.setText(judgePeopleNum);

		tagView.setTags(tags);
		tagView.setVisibility(View.VISIBLE);
	}

	/**
	 * 开始播放
	 */
	private void startPlayer(String url) {
		// A URL that hasText rejects returns here before the current player is touched.
		if (!StringUtils.hasText(url)) {
			return;
		}

		try {
			if (player != null) {
				releasePlayer();
			}

			SurfaceHolder holder = surfaceView.getHolder();
			if (surfaceCallback != null) {
				holder.removeCallback(surfaceCallback);
			}
			surfaceCallback = new VideoGameSurfaceCallback(this);
			holder.addCallback(surfaceCallback);

			player = new IjkMediaPlayer();

			player.setOnCompletionListener(this);
			player.setOnInfoListener(this);
			player.setOnErrorListener(this);
			player.setOnPreparedListener(this);
			player.setDisplay(holder);
			player.setOnVideoSizeChangedListener(this);
			player.setLooping(true);
			player.setDataSource(url);
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			if (player != null) {
				releasePlayer();
			}
        }
	}

	private void playUserVideo() {
		if (this.user != null) {
			String videoUrl = this.user.getVcrUrl();
			startPlayer(videoUrl);
		}
	}

	public void setUser(AnchorProfile user) {
		this.user = user;
	}

	public void onClickTvJudgePeopleNum() {
		ActionEvent event = new ActionEvent();
		event.setType(1);
		EventBus.getDefault().post(event);
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video_game, null);
	}

	/**
	 * Unbinding happens only while a binder exists; the player is released in any case.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
			viewReady = false;
		}

		releaseVideo();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if (!hidden) {
			visible = true;
			onVisible();
		} else {
			visible = false;
			onHidden();
		}
	}

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		// 3: 视频开始渲染
		if (what == 3) {
			// Hiding the avatar only when rendering starts keeps it covering the surface until the
			// first frame appears.
			ivBgHeader.setVisibility(View.GONE);
		}
		return false;
	}

	/**
	 * Pausing always drops the player; when the fragment is visible again, tryStartVideo builds a
	 * new one and plays the URL from the start.
	 */
	@Override
	public void onPause() {
		super.onPause();
		releaseVideo();
	}

	/**
	 * A player that finishes preparing after the fragment was hidden is not started; otherwise the
	 * surface is sized to the video first.
	 */
	@Override
	public void onPrepared(IMediaPlayer mp) {
		if (!visible) {
			return;
		}

		if (mp != null) {
			adjustVideoSize(mp, surfaceView);
			mp.start();
		}
	}

	/**
	 * Applies a true hint again, so coming back to the screen runs onVisible and restarts the
	 * video released in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

	}

	public void onTvUploadCover() {
		ActionEvent event = new ActionEvent();
		event.setType(2);
		EventBus.getDefault().post(event);
	}

	/**
	 * Command 1 releases the video; command 2 plays the payload URL, but only while visible and
	 * when the user is followed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUploadVideoEvent(VideoGameActivity.VgEventMessage event) {
		if (event == null) {
			return;
		}
		switch(event.getCommandId()) {
		case 1:
		{
			releaseVideo();
		}
		break;
		case 2:
		{
			if (visible) {
				boolean followed = user != null && user.isFollowed();
				if (followed) {
					String videoUrl = event.getPayload();
					startPlayer(videoUrl);
				}
			}
		}
		break;
		default:
			break;
		}
	}

	@Override
	protected boolean usesEventBus() {
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		viewReady = true;

		// newInstance always sets a bundle, and a missing "user" entry reads back as null.
		AnchorProfile user = (AnchorProfile) this.getArguments().getSerializable("user");
		this.user = user;

		tryStartVideo();
	}

	/**
	 * Can run before the view exists: tryStartVideo then returns false, and onHidden only releases
	 * the player and skips resetLayout.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (getUserVisibleHint()) {
			visible = true;
			onVisible();
		} else {
			visible = false;
			onHidden();
		}
	}

	@Override
	protected void onHidden() {
		if (viewReady && unbinder != null) {
			resetLayout();
		}
		releaseVideo();
	}

	@Override
	protected void onVisible() {
		tryStartVideo();
	}

	/**
	 * The bundle copy of the user is what onViewCreated reads, so the profile is still there when
	 * the fragment is rebuilt from its arguments.
	 */
	public static VideoGameFragment newInstance(AnchorProfile user) {

        VideoGameFragment fragment = new VideoGameFragment();

        Bundle args = new Bundle();
        if (user != null) {
            args.putSerializable("user", user);
        }
        fragment.setUser(user);
        fragment.setArguments(args);

        return fragment;
    }

	/**
	 * 按比例铺满 SurfaceView，超出部分用负边距裁掉
	 */
    protected void adjustVideoSize(IMediaPlayer mp, SurfaceView sv) {

		if (mp == null || sv == null) {
			return;
		}

		int width = mp.getVideoWidth();
		int height = mp.getVideoHeight();
		int swidth = sv.getMeasuredWidth();
		int sheight = sv.getMeasuredHeight();

		// An unmeasured view or an unknown video size would give a zero or infinite ratio, so the
		// layout is left unchanged.
		if (swidth <= 0 || sheight <= 0 || width <= 0 || height <= 0) {
			return;
		}

		// Whichever axis has the larger scale fills the view, and the other axis overflows into
		// negative margins. For example, a 1080x1920 view showing 1280x720 video gives hRatio
		// 0.84375 and vRatio 2.667, so wm = (1080 - 3413) / 2, cut to -1166 on each side.
		float hRatio = (swidth * 1.f / width);
		float vRatio = sheight * 1.f / height;

		int wm = 0, hm = 0;
		if (hRatio < vRatio) {
			wm = (int) ((swidth - vRatio * width) / 2);
		} else {
			hm = (int) ((sheight - hRatio * height) / 2);
		}

		Log.e("VideoGameFragment1", "ajustView width=" + width
				+ ",height=" + height + ", swidth=" + swidth + ", sheight="
				+ sheight + ",wm=" + wm + ",hm=" + hm);

		if (hm != 0 || wm != 0) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sv.getLayoutParams();
			lp.setMargins(wm, hm, wm, hm);
			sv.setLayoutParams(lp);
			sv.requestLayout();
		}
	}
}
