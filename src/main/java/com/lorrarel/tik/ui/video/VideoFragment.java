/*
 * Holds the view fields that its binding class fills and answers every media player callback
 * without acting on it. The error and info callbacks return false, which tells MediaPlayer the
 * event was not handled; for errors that means the completion listener is called next.
 */
package com.lorrarel.tik.ui.video;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrarel.tik.ui.base.BaseFragment;

public class VideoFragment extends BaseFragment
		implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnInfoListener,
		MediaPlayer.OnVideoSizeChangedListener {

	CircleProgressBar pbDownload;
	View pbDownloadLayout;
	public ImageButton btnPlay;
	public SurfaceView surfaceView;
	ImageView ivCover2;

	@Override
	protected boolean usesEventBus() {
		return true;
	}
	
	/**
	 * The play button's click listener and the surface's touch listener, set up by the binding,
	 * lead here and to onTouchEvent.
	 */
	public void play() {

	}

	/**
	 * Returning false reports the touch as not consumed, so the surface view keeps its default
	 * touch handling.
	 */
	public boolean onTouchEvent(View view, MotionEvent event) {
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {

	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {

	}

	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		return false;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

	}
}
