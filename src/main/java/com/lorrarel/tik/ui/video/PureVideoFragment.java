/*
 * Plays one media item passed in through the fragment arguments, showing its cover image until
 * playback starts. newInstance stores the item under a key that onCreate reads back. onCreateView
 * binds the views and loads the cover. onActivityCreated then picks a source: a remote URL first,
 * then a named local asset, and otherwise it resets the progress bar and play state. The task
 * posted on the handler is removed on pause, on completion and before moving to the next item.
 */
package com.lorrarel.tik.ui.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.ui.play.IMPlayer;
import com.lorrarel.tik.ui.widget.CCSeekBar;
import com.lorrarel.tik.util.StringUtils;

public class PureVideoFragment extends VideoFragmentNew {
    CCSeekBar seekBar;

    ImageView ivCover;

    public MediaResource mediaItem = null;

    Handler handler = new Handler();

    /**
     * Task posted on the handler; onPause, onComplete and playNext each remove it.
     */
    Runnable progressRunnable = new ProgressUpdateTask(this);

    boolean isLoaded = false;

    int savedProgress;

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_pure, container, false);
    }

    private void setupViews() {
        resetDownloadProgress();

        seekBar.setCanDragProgress(true);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        // A non-blank image URL wins. Otherwise a positive drawable id is shown through
        // displayView. The null check must come before the > 0 test, because the Integer is
        // unboxed for the comparison and would throw on null.
        if (this.mediaItem != null && !StringUtils.isBlank(this.mediaItem.getImageUrl())) {
            GlideUtils.getInstance().displayImageWithOptions(this.ivCover, this.mediaItem.getImageUrl());
        } else if (this.mediaItem != null && this.mediaItem.getNDrawableId() != null && this.mediaItem.getNDrawableId() > 0) {
            GlideUtils.getInstance().displayView(ivCover, this.mediaItem.getImageUrl(), this.mediaItem.getNDrawableId());
        }
    }

    boolean hasPrimaryUrl() {
        return this.mediaItem != null && !StringUtils.isNullOrEmpty(this.mediaItem.getMediaUrl());
    }

    @Override
    public void playNext() {
        handler.removeCallbacks(progressRunnable);
        super.playNext();
    }

    public void startPlayback() {
        // Sources are tried in order: remote media URL, then local resource name. With neither,
        // the seek bar returns to 0 and the play state is reset if the button is bound.
        if (hasPrimaryUrl()) {
            loadSource(mediaItem.getMediaUrl());
        } else if (this.mediaItem != null && !StringUtils.isBlank(this.mediaItem.getLocalResName())) {
            prepareAssetSource(this.mediaItem.getLocalResName());
        } else {
            if (this.seekBar != null) {
                this.seekBar.setProgress(0);
            }
            if (btnPlay != null) {
                resetState();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        startPlayback();
    }

    @Override
    public void onComplete(IMPlayer player) {
        super.onComplete(player);

        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null unless the fragment was built through newInstance, which always
        // sets it.
        this.mediaItem = (MediaResource) getArguments().getSerializable("mediaItemInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, result);

        setupViews();

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        super.onSeekComplete(player);

        // Playback resumes as soon as a seek finishes.
        play();
    }

    @Override
    public void onStart(IMPlayer player) {
        super.onStart(player);

        // The cover hides only once the player reports start, so it stays visible if playback
        // never begins.
        this.ivCover.setVisibility(View.GONE);
    }

    public static PureVideoFragment newInstance(MediaResource item) {
        PureVideoFragment fragment = new PureVideoFragment();

        Bundle args = new Bundle();
        args.putSerializable("mediaItemInfo", item);

        fragment.setArguments(args);

        return fragment;
    }
}
