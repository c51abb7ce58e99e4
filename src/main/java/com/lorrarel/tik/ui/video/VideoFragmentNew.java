/*
 * Plays one video, either a local file, an app asset or an http(s) address, through an MPlayer
 * drawn onto the bound SurfaceView. onCreateView binds the views and builds the player, and the
 * fragment lifecycle callbacks pass pause, resume and destroy on to it. Each way of loading a
 * source resets sourceReady and duration before handing the source to the player, and getDuration
 * reads the length lazily from the player afterwards. When playback completes, the fragment pauses
 * and posts a next-chat event on EventBus; incoming previous and next chat events only clear
 * pendingRequest.
 */
package com.lorrarel.tik.ui.video;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.net.UploadCallback;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.NamedEvent;
import com.lorrarel.tik.ui.play.IMPlayListener;
import com.lorrarel.tik.ui.play.IMPlayer;
import com.lorrarel.tik.ui.play.MPlayer;
import com.lorrarel.tik.ui.play.MPlayerException;
import com.lorrarel.tik.ui.play.MinimalDisplay;
import com.lorrarel.tik.util.FileUtils;
import com.lorrarel.tik.util.StringUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragmentNew extends BaseFragment
		implements IMPlayListener {

	CircleProgressBar pbDownload;
	View pbDownloadLayout;
	public ImageButton btnPlay;
	public SurfaceView surfaceView;

	/**
	 * Zero means the length has not been read yet, and getDuration fills it in on demand.
	 */
	private int duration;
	/**
	 * Set to true only after the player has accepted a source, so getDuration reports 0 while
	 * loading or after setSource throws.
	 */
	private boolean sourceReady;

	private boolean playRequested = true;

	/**
	 * Read only in onCreateView, so changing it after the view exists does not reach the current
	 * player.
	 */
	public boolean autoPlay = true;

	@Override
	protected boolean usesEventBus() {
		return true;
	}

	public UploadCallback pendingRequest;

	public SurfaceHolder surfaceHolder;
	public MPlayer player;
	public String url;
	public String source;
	float downX = 0, downY = 0, upX = 0, upY = 0;

	public View inflateLayout(LayoutInflater inflater,
							  ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateLayout(inflater, container, savedInstanceState);
		// The views must be bound before getHolder is called, because surfaceView is null until
		// then.
		ButterKnife.bind(this, view);


		surfaceHolder = surfaceView.getHolder();
		// A new player is built for each view creation; onDestroy releases it and nulls the field.
		player = new MPlayer();

		player.setDisplay(new MinimalDisplay(surfaceView));
		player.setPlayListener(this);
		player.setCrop(true);
		player.setAutoPlay(autoPlay);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the player makes a repeated destroy do nothing, and later calls that check for
		// null skip the player.
		if (this.player != null){
			this.player.onDestroy();
			this.player = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.player != null)
			this.player.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.player != null)
			this.player.onResume();
	}

	public void loadSource(final String source) {
		if (StringUtils.isEmpty(source)) return;
		if (source.startsWith("http://") || source.startsWith("https://")) {
			playUrl(source, null);
		} else {
			prepareLocalSource(source);
		}
	}

	private void prepareLocalSource(final String source) {
		if (StringUtils.isEmpty(source)
				|| !FileUtils.fileExists(source)) {
			ULog.logSimple("no file");
			return;
		}

		try {
			// The flags are cleared before setSource, so if it throws, sourceReady stays false and
			// the old duration is not reused.
			sourceReady = false;
			duration = 0;
			this.source = source;

			if (player != null)
				player.setSource(this.source);

			sourceReady = true;
		} catch (Exception ex) {
			resetState();

			ULog.logSimple(ex.toString());
		}
	}

	public void prepareAssetSource(final String source) {
		try {
			if (StringUtils.isBlank(source)) return;
			// openFd throws IOException when the asset can't be opened as a descriptor; the outer
			// catch prints it and no state is changed.
			AssetFileDescriptor assetFileDescriptor = TIKChatApp.getAppContext().getAssets().openFd(source);
			if (assetFileDescriptor != null) {
				sourceReady = false;
				duration = 0;
				this.source = source;

				if (player != null) {
					try {
						// MPlayerException is caught here, so sourceReady still turns true and the
						// descriptor below is still closed.
						player.setAssetSource(assetFileDescriptor);
					} catch (MPlayerException e) {
						e.printStackTrace();
					}
				}

				sourceReady = true;
				// MediaPlayer.setDataSource does not need the descriptor once it returns, so it is
				// closed on every path.
				assetFileDescriptor.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first non-zero length is cached. For example, if the player has no source yet the call
	 * returns 0, and a later call that reads 12000 keeps 12000 for every call after it. A reported
	 * 0 is asked for again next time.
	 */
	public int getDuration() {
		if (!sourceReady) return 0;
		if (player != null && duration == 0) {
			if (player.isSourceAvailable())
				duration = player.getDuration();
		}
		return duration;
	}

	public void play() {
		try {
			if (player != null)
				player.play();
		} catch (Exception ex) {
			if (!StringUtils.isEmpty(source)) {
				try {
					if (source.startsWith("http://")
							|| source.startsWith("https://")
					) {
						player.setSource(source);
					}
					sourceReady = true;
					player.play();
				} catch (Exception e) {
					ULog.logSimple(e.toString());
				}

			}
			resetState();

			ULog.logSimple(ex.toString());
		}
	}

	/**
	 * This always starts playback right after setting the source, whatever autoPlay holds.
	 */
	private void playUrl(final String url, final UploadCallback callback) {
		this.url = url;

		try {
			sourceReady = false;
			duration = 0;
			source = url;

			if (player != null)
				player.setSource(source);
			sourceReady = true;

			player.play();

		} catch (Exception ex) {
			resetState();

			ULog.logSimple(ex.toString());
		}
	}

	public void pauseIfPlaying() {
		// Only a playing player is paused, so calling this while stopped leaves both the player
		// and the state as they are.
		if (player != null && player.isPlaying()) {
			player.pause();
			resetState();
		}
	}

	public void resetState() {

	}

	public void resetDownloadProgress() {
		pendingRequest = null;
		// The views are checked for null because they are unset before binding and after unbind.
		if (pbDownloadLayout != null)
			pbDownloadLayout.setVisibility(View.GONE);

		if (pbDownload != null)
			pbDownload.setProgress(0);
	}

	@Override
	public void onStart(IMPlayer iMPlayer) {
		// btnPlay must already be bound, because the player calls this when playback starts.
		btnPlay.setVisibility(View.GONE);
	}

	@Override
	public void onPause(IMPlayer iMPlayer) {
		resetState();
	}

	@Override
	public void onResume(IMPlayer iMPlayer) {

	}

	@Override
	public void onSeekComplete(MediaPlayer mediaPlayer) {

	}

	public void clearRequestForNext() {
		pendingRequest = null;
	}
	public void clearRequestForPrev() {
		pendingRequest = null;
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoFragmentEventRecived(NamedEvent event) {
		// Events with other names fall through the switch untouched.
		if (event == null || StringUtils.isEmpty(event.name)) return;

		switch (event.name) {
			case "EVENT_TYPE_WHEN_CHAT_PREV":
				clearRequestForPrev();
				break;
			case "EVENT_TYPE_WHEN_CHAT_NEXT":
				clearRequestForNext();
				break;
		}
	}

	@Override
	public void onComplete(IMPlayer iMPlayer) {
		playNext();
	}
	/**
	 * Pausing first stops the current clip before subscribers handle the next-chat event.
	 */
	public void playNext() {
		pauseIfPlaying();

		NamedEvent eventNext = new NamedEvent("EVENT_TYPE_SHOW_CHAT_NEXT");
		EventBus.getDefault().post(eventNext);
	}
}
