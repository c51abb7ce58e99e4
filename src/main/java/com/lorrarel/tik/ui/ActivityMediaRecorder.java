/*
 * Records a short video from the camera and then shows it on a review page, where it can be played
 * back, accepted or retaken. Below API 18 the work goes through the CameraFacade singleton and a
 * plain SurfaceView. Otherwise a MagicCameraController drives a MagicCameraView, with filters, a
 * selectable media strip and an optional background video. Flags such as recording,
 * recordFinished, pageState and countdown are shared by the record, countdown and review methods
 * and by the click listeners. Timed steps run through four handlers keyed by message codes.
 * onCreate must read extras and find views before the camera and surfaces are set up.
 */
package com.lorrarel.tik.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.seu.magicfilter.widget.MagicCameraView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.common.mcamera.CameraController;
import com.lorrarel.tik.common.mcamera.FilterLinearLayout;
import com.lorrarel.tik.common.mcamera.MagicCameraController;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.CameraFacade;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.ImageResizer;
import com.lorrarel.tik.logic.VideoPlayer;
import com.lorrarel.tik.logic.videogame.LoopSoundController;
import com.lorrarel.tik.ui.dialog.WidthLimitedDialog;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;

import com.nineoldandroids.view.ViewHelper;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One activity holds both pages; pageState selects which one the key, pause and resume handlers
 * act on. Most listeners get the activity itself and call back into its package-private methods
 * and fields.
 */
public class ActivityMediaRecorder extends ActivityVideoPlayerBase {
    private View overlayView;
    private SurfaceView reviewSurface;
    SurfaceHolder reviewHolder;
    private ImageView reviewThumbnail;
    private View reviewLayout;
    private ImageView reviewOkButton;
    private ImageView reviewCancelButton;
    private ImageView playButton;
    private ImageView panelCloseButton;
    private TextView countdownView;
    ThumbnailAdapter adapter;
    CameraController cameraController;
    private boolean backKeyPending;
    String recordedVideoPath;
    private SurfaceView cameraSurface;
    String previewImagePath;
    SurfaceHolder cameraHolder;
    boolean reviewPlaying;
    private MagicCameraView magicCameraView;
    private View cameraContainer;
    ThumbnailAdapter.ThumbnailHolder selectedHolder;
    private RelativeLayout filterEntryLayout;
    ImageView backgroundVideoButton;
    ProgressBar cameraProgress;
    private ImageView switchCameraButton;
    Timer progressTimer;
    private ImageView flashButton;
    TimerTask progressTask;
    private ImageView effectButton;
    private MediaPlayer musicPlayer;
    private ImageView closeButton;
    private MediaPlayer previewPlayer;
    private View bottomPanel;
    private ImageView filterButton;
    private ImageView optionButton;
    ImageView recordButton;
    private TextView timeView;
    private SurfaceView backgroundSurface;
    private FilterLinearLayout filterLayout;
    private LinearLayout filterListLayout;
    private LinearLayout filterRootLayout;
    private RecyclerView musicList;
    private View filterPanel;
    private View overlayTipView;
    boolean frontCamera = false;
    boolean flashOn = false;
    /**
     * Set as soon as a take begins, including during the pre-recording countdown, and cleared by
     * stopRecording.
     */
    boolean recording = false;
    /**
     * Set only by stopRecording on the MagicCameraView path, and only when a take was actually
     * running. While set, the control buttons stay dimmed and the volume-key shortcut does
     * nothing.
     */
    boolean recordFinished = false;
    boolean previewReady = false;
    boolean backgroundVideoOn = false;
    // Microphone state shown by the option button; MediaRecorderToggleClick flips it.
    boolean audioOn = true;
    private boolean filterEnabled = false;
    boolean portraitVideo = false;
    MagicFilterType currentFilter = MagicFilterType.NONE;
    // 0: camera page, 1: review page
    private int pageState = 0;
    // Set below API 18, where the MagicCameraView path is not used
    boolean useLegacyCamera = false;
    private boolean cameraReady = false;
    /**
     * Absolute end time of the current take in milliseconds: the start time plus maxRecordSeconds
     * * 1000 + 20, so 30020 ms after start with the default 30 seconds.
     */
    private long recordEndTime = 0L;
    private int maxRecordSeconds = 30;
    long recordedDuration = 0L;
    /**
     * -1 means no countdown is running; startCountdown sets it to 3, and cancelCountdown puts it
     * back to -1.
     */
    private int countdown = -1;
    /**
     * Index into mediaItems used by getSelectedItem; the adapter highlights the row at this
     * position.
     */
    int selectedIndex = 0;
    VideoPlayer backgroundPlayer = null;
    private ArrayList<MediaItem> mediaItems = null;
    int tickInterval = 1000;
    int minTime = 0;
    /**
     * Message 100 is re-posted each second while a take runs and is removed whenever recording
     * starts or stops.
     */
    private Handler recordTickHandler = new MediaRecorderHandler(this);
    /**
     * Message 101 drives countdownTick once per second.
     */
    private Handler countdownHandler = new RecorderHandler(this);
    /**
     * Messages 200 and 201 are only removed here, in onDestroy.
     */
    Handler recordHandler = new MediaRecorderRecordHandler(this);
    /**
     * Message 0 is posted 200 ms after a review clip is prepared and removed when playback
     * completes.
     */
    private Handler playbackHandler = new MediaRecorderDispatchHandler(this);

    /**
     * Chooses the background-video icon. Only the off state resets the alpha to fully opaque.
     */
    final void updateBackgroundButton() {
        if (backgroundVideoOn) {
            backgroundVideoButton.setImageResource(R.drawable.ic_background_video_button);
        } else {
            ViewHelper.setAlpha(backgroundVideoButton, 1.0F);
            backgroundVideoButton.setImageResource(R.drawable.ic_background_video_button_2);
        }
    }

    /**
     * Dims the flash, effect, switch-camera, option and filter buttons to 0.5 while recording or
     * after a finished take, and restores them to 1.0 otherwise. The time label is hidden only
     * when not recording.
     */
    private void updateRecordButton() {
        float alpha;
        if (recording) {
            recordButton.setImageResource(R.drawable.ic_record_button_2);
            alpha = 0.5F;
        } else {
            recordButton.setImageResource(R.drawable.ic_record_button);
            timeView.setVisibility(View.GONE);
            alpha = 1.0F;
        }
        if (recordFinished) {
            alpha = 0.5F;
        }
        ViewHelper.setAlpha(flashButton, alpha);
        ViewHelper.setAlpha(effectButton, alpha);
        ViewHelper.setAlpha(switchCameraButton, alpha);
        ViewHelper.setAlpha(optionButton, alpha);
        ViewHelper.setAlpha(filterButton, alpha);
    }

    /**
     * Shows the remaining time and either schedules the next tick or ends the take. Integer
     * division truncates toward zero, so with 30020 ms left it shows 30 s. With 999 ms past the
     * end it still computes 0 and ticks once more, and it stops at 1000 ms past the end, where it
     * computes -1.
     */
    final void updateRecordTime() {
        timeView.setVisibility(View.VISIBLE);
        int remainingSeconds = (int) ((recordEndTime - System.currentTimeMillis()) / 1000L);
        timeView.setText(formatTime(remainingSeconds));
        // Stops as well when recording was cleared elsewhere, so a stale tick cannot keep the
        // timer running.
        if (remainingSeconds >= 0 && recording) {
            recordTickHandler.sendEmptyMessageDelayed(100, 1000L);
        } else {
            stopRecording();
        }
    }

    /**
     * The first tick is sent without delay, so countdownTick shows 3 at once.
     */
    private void startCountdown() {
        countdown = 3;
        countdownHandler.sendEmptyMessage(101);
    }

    /**
     * Starts a take. The legacy path begins capturing at once and fails with a toast if
     * CameraFacade refuses. The MagicCameraView path stops any preview player first. If the
     * selected media item has a non-zero kind, it switches the audio type to 1 and runs a
     * three-second countdown before recording; otherwise it uses audio type 0 and records
     * immediately.
     */
    final void startRecording() {
        recording = true;
        // Clears any leftover tick, so only one chain of message 100 is ever active.
        recordTickHandler.removeMessages(100);
        if (useLegacyCamera) {
            if (CameraFacade.getInstance().startRecording(new MediaRecorderListener(this))) {
                recordEndTime = System.currentTimeMillis() + maxRecordSeconds * 1000 + 20L;
                updateRecordButton();
                updateRecordTime();
            } else {
                recording = false;
                Toast.makeText(this, getString(R.string.record_too_short), 0).show();
            }
        } else {
            recordEndTime = System.currentTimeMillis() + maxRecordSeconds * 1000 + 20L;
            updateRecordButton();
            if (cameraController != null) {
                releasePreviewPlayer();
                MediaItem item = getSelectedItem();
                // A null item or kind 0 means nothing is selected, so recording starts without a
                // countdown.
                if (item != null && item.kind != 0) {
                    magicCameraView.setTypeAudio(1);
                    // The time label stays hidden during the countdown; updateRecordTime is not
                    // called on this branch.
                    timeView.setVisibility(View.GONE);
                    startCountdown();
                } else {
                    magicCameraView.setTypeAudio(0);
                    updateRecordTime();
                    cameraController.setRecording(recording);
                }
            }
        }
    }

    /**
     * Resets the countdown to its idle value and drops any pending tick, so countdownTick will not
     * fire again.
     */
    private void cancelCountdown() {
        countdown = -1;
        countdownHandler.removeMessages(101);
        countdownView.setVisibility(View.GONE);
    }

    /**
     * Stops and releases the preview player, then nulls it so repeated calls do nothing.
     */
    final void releasePreviewPlayer() {
        if (previewPlayer != null) {
            previewPlayer.stop();
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    /**
     * Stops the background player but keeps the instance, so playBackgroundVideo can reuse it.
     */
    final void stopBackgroundVideo() {
        if (backgroundPlayer != null) {
            backgroundPlayer.stop();
        }
        backgroundSurface.setVisibility(View.GONE);
        backgroundVideoOn = false;
        updateBackgroundButton();
    }

    /**
     * Ends a take. The legacy path collects the file from CameraFacade and opens the review page.
     * The other path latches recordFinished, stops the controller, countdown, music, background
     * video and preview player. Both paths remove the pending tick first, so updateRecordTime
     * cannot call back in.
     */
    final void stopRecording() {
        recordTickHandler.removeMessages(100);
        // Elapsed recording time in milliseconds
        recordedDuration = System.currentTimeMillis() + maxRecordSeconds * 1000 + 20L - recordEndTime;
        if (useLegacyCamera) {
            recording = false;
            recordedVideoPath = CameraFacade.getInstance().capturePhoto(false);
            // CameraFacade reports failures as the strings "short", "no" or "other" in place of a
            // path. "short" shows the camera-error toast and the other two show the generic
            // failure toast.
            if (recordedVideoPath != null && (recordedVideoPath.equals("short") || recordedVideoPath.equals("no") || recordedVideoPath.equals("other"))) {
                if (recordedVideoPath.equals("short")) {
                    Toast.makeText(this, R.string.record_camera_error, 0).show();
                } else {
                    Toast.makeText(this, R.string.record_failed, 0).show();
                }
                recordedVideoPath = "";
                // Reattaches the preview to the camera surface so the user can record again. The
                // early return skips updateRecordButton and the time-label reset below.
                CameraFacade.getInstance().setPreviewDisplay(cameraHolder);
                return;
            }
            previewImagePath = CameraFacade.getInstance().getPreviewImagePath();
            setReviewVisibility(View.VISIBLE);
        } else {
            // onPause calls this even when idle, so recordFinished is set only if a take was
            // really running.
            if (recording) {
                recordFinished = true;
            }
            recording = false;
            if (cameraController != null) {
                cameraController.setRecording(recording);
                cameraController.onPause();
            }
            cancelCountdown();
            stopMusic();
            setMusicPlaying(false);
            stopBackgroundVideo();
            releasePreviewPlayer();
        }
        updateRecordButton();
        timeView.setVisibility(View.GONE);
    }

    /**
     * Leaves the review page: releases the review player, shows the camera again and starts the
     * cleanup thread.
     */
    final void backToCamera() {
        releaseMediaPlayer();
        setReviewVisibility(View.GONE);
        startCleanup();
    }

    /**
     * Cleanup starts before the player is released and the activity finishes.
     */
    final void releaseAndFinish() {
        startCleanup();
        releaseMediaPlayer();
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        super.onCompletion(player);
        // Drops the pending message 0 so it cannot act after playback has ended, then shows the
        // play button again.
        playbackHandler.removeMessages(0);
        playButton.setVisibility(View.VISIBLE);
        reviewPlaying = false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: readExtras supplies minTime for initCamera, and findViews must run before
        // any method that touches views.
        readExtras();
        findViews();
        initListeners();
        initCamera();
        initCameraSurface();
        initReviewSurface();
        initMusicList();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 0 asks to confirm a retake and dialog 1 asks to confirm discarding; any other id
        // gives null. createConfirmDialog already shows the dialog it returns.
        return id != 0 ? id != 1 ? null : createConfirmDialog(R.string.record_discard_confirm, id) : createConfirmDialog(R.string.record_retake_confirm, id);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message code used by the four handlers, so none of them fires into
        // a destroyed activity.
        super.onDestroy();
        if (mediaItems != null) {
            mediaItems.clear();
            mediaItems = null;
        }
        if (playbackHandler != null) {
            playbackHandler.removeMessages(0);
        }
        if (recordTickHandler != null) {
            recordTickHandler.removeMessages(100);
        }
        if (recordHandler != null) {
            recordHandler.removeMessages(200);
            recordHandler.removeMessages(201);
        }
        if (countdownHandler != null) {
            countdownHandler.removeMessages(101);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return super.onError(player, what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        // Any info event is taken as playback having started, so the play button and the still
        // thumbnail are hidden. Returning false leaves the event unhandled.
        super.onInfo(player, what, extra);
        playButton.setVisibility(View.GONE);
        reviewThumbnail.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys start or stop recording on the camera page
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed on key down and only remembered here; onKeyUp acts on it, so a back
            // release without a matching press in this activity is ignored.
            backKeyPending = true;
            return true;
        }
        // Key codes 24 and 25 are volume up and down. They work only on the camera page, with no
        // countdown running and no finished take.
        if (pageState == 0 && countdown < 0 && (keyCode == 25 || keyCode == 24) && !recordFinished) {
            if (!recording) {
                startRecording();
            } else {
                stopRecording();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean pending = backKeyPending;
        backKeyPending = false;
        // Key code 4 is back. On the review page it asks to confirm discarding through dialog 1;
        // on the camera page it closes the activity.
        if (keyCode == 4 && pending) {
            if (pageState == 1) {
                showDialog(1);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the MagicCameraView path on the camera page is handled: any running take ends and
        // the preview stops. On the review page the controller was already paused by
        // setReviewVisibility.
        if (!useLegacyCamera && cameraController != null && pageState == 0) {
            stopRecording();
            cameraController.onPause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        super.onPrepared(player);
        // Posts message 0 200 ms after preparation and starts playback right away.
        playbackHandler.sendEmptyMessageDelayed(0, 200L);
        player.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!useLegacyCamera) {
            // The camera preview resumes only on the camera page, because the review page keeps
            // the controller paused.
            if (cameraController != null && pageState == 0) {
                cameraController.onResume();
            }
        }
        // isMusicPaused returns false here, so playSelectedItem(false) runs on every resume.
        if (!isMusicPaused()) {
            playSelectedItem(false);
        }
        updateSwitchCameraButton();
        updateFlashButton();
        updateRecordButton();
        updateBackgroundButton();
        // A background video left over from before the pause is stopped but not hidden.
        if (backgroundPlayer != null) {
            backgroundPlayer.stop();
        }
    }

    /**
     * Starts a new thread on each call; backToCamera and releaseAndFinish both use it.
     */
    final void startCleanup() {
        new MediaRecorderCleanupThread(this).start();
    }

    final MediaItem getSelectedItem() {
        // Returns null when the list is missing or selectedIndex is past its end, so callers must
        // handle null.
        return mediaItems != null && mediaItems.size() > selectedIndex && mediaItems.size() >= 0 ? mediaItems.get(selectedIndex) : null;
    }

    private void initCamera() {
        cameraReady = false;
        maxRecordSeconds = 30;
        // Passes 30000, the default maximum length in milliseconds, to CameraFacade.
        CameraFacade.getInstance().setDisplayOrientation(maxRecordSeconds * 1000);
        // A min_time extra of 0, or no extra at all, falls back to 1000.
        if (minTime == 0) {
            CameraFacade.getInstance().setCameraMode(1000);
        } else {
            CameraFacade.getInstance().setCameraMode(minTime);
        }
        if (Build.VERSION.SDK_INT < 18) {
            useLegacyCamera = true;
        }
        // The legacy path shows only the plain camera surface and hides the switch, filter, option
        // and flash controls. The other path creates the controller, which the record, pause and
        // filter methods need non-null.
        if (useLegacyCamera) {
            cameraSurface.setVisibility(View.VISIBLE);
            magicCameraView.setVisibility(View.GONE);
            switchCameraButton.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            optionButton.setVisibility(View.GONE);
            flashButton.setVisibility(View.GONE);
            filterEntryLayout.setVisibility(View.GONE);
        } else {
            cameraSurface.setVisibility(View.GONE);
            magicCameraView.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.VISIBLE);
            optionButton.setVisibility(View.GONE);
            flashButton.setVisibility(View.VISIBLE);
            if (filterEnabled) {
                filterEntryLayout.setVisibility(View.VISIBLE);
                filterButton.setVisibility(View.VISIBLE);
            } else {
                filterButton.setVisibility(View.GONE);
                filterEntryLayout.setVisibility(View.GONE);
            }
            cameraProgress.setVisibility(View.GONE);
            cameraController = new MagicCameraController();
            cameraController.attachView(magicCameraView, true);
            cameraController.setVideoRecordListener(new MediaRecorderVideoRecordListener(this));
        }
        // Both paths start on the camera page with the filter panel, review views, media strip,
        // overlays and countdown hidden.
        setFilterPanelVisibility(View.GONE);
        reviewSurface.setVisibility(View.GONE);
        reviewThumbnail.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.GONE);
        setListVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        overlayTipView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        // Prepares FileStore area 2, the same area later checked by fileExists for media item
        // files.
        FileStore.prepareDirectory(2);
        backgroundSurface.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("min_time")) {
            // Integer.parseInt throws NumberFormatException if min_time is not a decimal number.
            minTime = Integer.parseInt(extras.getString("min_time"));
        }
        if (extras != null && extras.containsKey("video_type")) {
            // portraitVideo is true only for the exact string "1".
            portraitVideo = "1".equals(extras.getString("video_type"));
        }
    }

    private void initMusicList() {
        adapter = new ThumbnailAdapter();
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the media strip scrolls sideways.
        manager.setOrientation(0);
        musicList.setLayoutManager(manager);
        musicList.setAdapter(adapter);
        musicList.addOnScrollListener(new MediaRecorderScrollListener(this));
    }

    /**
     * Each control gets its own listener bound to this activity. The listener class names do not
     * match their buttons one-to-one, so trace the class itself before changing a button's
     * behaviour.
     */
    private void initListeners() {
        magicCameraView.setOnClickListener(new MediaRecorderHideClickListener(this));
        closeButton.setOnClickListener(new MediaRecorderCloseClick(this));
        effectButton.setOnClickListener(new EffectClickListener(this));
        flashButton.setOnClickListener(new MediaRecorderRecordClick(this));
        switchCameraButton.setOnClickListener(new MediaRecorderActionClick(this));
        backgroundVideoButton.setOnClickListener(new MediaRecorderFlashClick(this));
        filterButton.setOnClickListener(new MediaRecorderStartClick(this));
        optionButton.setOnClickListener(new MediaRecorderToggleClick(this));
        recordButton.setOnClickListener(new MediaRecorderRecordToggleClick(this));
        reviewOkButton.setOnClickListener(new MediaRecorderResultClick(this));
        reviewCancelButton.setOnClickListener(new MediaRecorderStopClick(this));
        playButton.setOnClickListener(new MediaRecorderPlayClick(this));
        panelCloseButton.setOnClickListener(new MediaRecorderPanelCloseClick(this));
        filterLayout.setOnSelectFilterListener(new MediaRecorderFilterListener(this));
    }

    private void initReviewSurface() {
        reviewHolder = reviewSurface.getHolder();
        // Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS. Keep-screen-on holds the display
        // awake while this surface is shown.
        reviewHolder.setType(3);
        reviewHolder.addCallback(new MediaRecorderPreviewCallback(this));
        reviewHolder.setKeepScreenOn(true);
    }

    private void initCameraSurface() {
        cameraHolder = cameraSurface.getHolder();
        // Keeps the camera surface below the window's other views, so the controls drawn over it
        // stay visible.
        cameraSurface.setZOrderOnTop(false);
        cameraHolder.setType(3);
        cameraHolder.addCallback(new MediaRecorderSurfaceListener(this));
        cameraHolder.setKeepScreenOn(true);
    }

    private void findViews() {
        cameraSurface = findViewById(R.id.cameraSurface);
        magicCameraView = findViewById(R.id.magicCameraView);
        cameraContainer = findViewById(R.id.cameraContainer);
        filterEntryLayout = findViewById(R.id.filterEntryLayout);
        backgroundVideoButton = findViewById(R.id.backgroundVideoButton);
        cameraProgress = findViewById(R.id.cameraProgress);
        switchCameraButton = findViewById(R.id.switchCameraButton);
        flashButton = findViewById(R.id.flashButton);
        effectButton = findViewById(R.id.effectButton);
        closeButton = findViewById(R.id.closeButton);
        bottomPanel = findViewById(R.id.bottomPanel);
        filterButton = findViewById(R.id.filterButton);
        optionButton = findViewById(R.id.optionButton);
        recordButton = findViewById(R.id.recordButton);
        timeView = findViewById(R.id.timeView);
        backgroundSurface = findViewById(R.id.backgroundSurface);
        filterLayout = findViewById(R.id.filterLayout);
        filterListLayout = findViewById(R.id.filterListLayout);
        filterRootLayout = findViewById(R.id.filterRootLayout);
        musicList = findViewById(R.id.musicList);
        filterPanel = findViewById(R.id.filterPanel);
        overlayTipView = findViewById(R.id.overlayTipView);
        overlayView = findViewById(R.id.overlayView);
        reviewSurface = findViewById(R.id.reviewSurface);
        reviewThumbnail = findViewById(R.id.reviewThumbnail);
        reviewLayout = findViewById(R.id.reviewLayout);
        reviewOkButton = findViewById(R.id.reviewOkButton);
        reviewCancelButton = findViewById(R.id.reviewCancelButton);
        playButton = findViewById(R.id.playButton);
        panelCloseButton = findViewById(R.id.panelCloseButton);
        countdownView = findViewById(R.id.countdownView);
    }

    final void hidePlayButtonIfReady() {
        // Hides the play button only once the base class has a player.
        if (getMediaPlayer() != null) {
            playButton.setVisibility(View.GONE);
        }
    }

    final void updateSwitchCameraButton() {
        // On the legacy path the switch button is hidden, so its icon is left alone.
        if (!useLegacyCamera) {
            if (frontCamera) {
                switchCameraButton.setImageResource(R.drawable.ic_switch_camera_button_2);
            } else {
                switchCameraButton.setImageResource(R.drawable.ic_switch_camera_button);
            }
        }
    }

    /**
     * Shows the current number, then decrements it. Starting at 3, it shows 3, 2, 1 and 0 at
     * one-second steps, and after showing 0 the value becomes -1, which ends the countdown.
     */
    final void countdownTick() {
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText("" + countdown);
        countdown--;
        if (countdown >= 0) {
            countdownHandler.sendEmptyMessageDelayed(101, 1000L);
        } else {
            cancelCountdown();
            // Recording only begins if no stopRecording happened during the countdown;
            // stopRecording clears recording and cancels the ticks.
            if (cameraController != null && recording) {
                if (backgroundVideoOn) {
                    // The background video loops while the take runs.
                    playBackgroundVideo(true);
                    setMusicPlaying(true);
                }
                cameraController.setRecording(recording);
            }
        }
    }

    final void updateMicIcon() {
        // Full opacity means the microphone is on and half opacity means it is off.
        ViewHelper.setAlpha(optionButton, audioOn ? 1.0F : 0.5F);
    }

    final void updateFlashButton() {
        if (flashOn) {
            flashButton.setImageResource(R.drawable.ic_flash_button_2);
        } else {
            flashButton.setImageResource(R.drawable.ic_flash_button);
        }
    }

    public void stopMusic() {
        // Cancels the progress timer before releasing the player it polls. Nulled fields make
        // repeated calls do nothing.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public void prepareMusic() {
        try {
            // Blocks the loop sound before the music player is created.
            LoopSoundController.blockLoopSound();
            musicPlayer = new MediaPlayer();
            musicPlayer.setDataSource(getMusicPath());
            musicPlayer.setOnPreparedListener(new RecorderPreparedListener(this));
            musicPlayer.setOnCompletionListener(new MediaRecorderPlaybackCompleteListener(this));
            // Prepares synchronously on the calling thread. Any failure is printed and swallowed,
            // and the player created before the failure stays in musicPlayer, where stopMusic will
            // release it.
            musicPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the selected item only if its file still has to be downloaded
    public MediaItem getSelectedValidItem() {
        MediaItem item = getSelectedItem();
        // A kind 0 item never qualifies, and an item whose file already exists in area 2 returns
        // null.
        if (item != null && item.kind != 0) {
            String filePath = item.filePath;
            if (filePath != null && !FileStore.fileExists(2, filePath)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A visibility of 0 (View.VISIBLE) opens the review page with the still thumbnail and play
     * button and pauses the camera controller. Any other value returns to the camera page, resumes
     * the controller and resets flash to off. pageState follows the page, which the key, pause and
     * resume handlers rely on.
     */
    final void setReviewVisibility(int visibility) {
        if (visibility == 0) {
            reviewPlaying = false;
            reviewSurface.setVisibility(View.VISIBLE);
            reviewThumbnail.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayImageWithOptions(reviewThumbnail, previewImagePath);
            pageState = 1;
            if (useLegacyCamera) {
                cameraSurface.setVisibility(View.GONE);
            } else {
                magicCameraView.setVisibility(View.GONE);
            }
            if (cameraController != null) {
                cameraController.onPause();
            }
        } else {
            if (useLegacyCamera) {
                cameraSurface.setVisibility(View.VISIBLE);
            } else {
                magicCameraView.setVisibility(View.VISIBLE);
            }
            if (cameraController != null) {
                cameraController.onResume();
                // The flash is reset here on the assumption that resuming the controller turns the
                // torch off, so the icon shows it as off.
                flashOn = false;
                updateFlashButton();
            }
            reviewSurface.setVisibility(View.GONE);
            reviewThumbnail.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            updateRecordButton();
            pageState = 0;
        }
    }

    /**
     * Plays the selected item's video behind the camera only when its file is already in area 2;
     * otherwise nothing changes. Any running background video is stopped and hidden first, and the
     * single VideoPlayer instance is created once and reused.
     */
    void playBackgroundVideo(boolean looping) {
        MediaItem item = getSelectedItem();
        if (item != null) {
            String filePath = item.filePath;
            if (filePath != null && FileStore.fileExists(2, filePath)) {
                if (backgroundPlayer != null) {
                    backgroundPlayer.stop();
                }
                backgroundSurface.setVisibility(View.GONE);
                if (backgroundPlayer == null) {
                    backgroundPlayer = VideoPlayer.newInstance();
                }
                String videoPath = FileStore.getFilePath(2, item.filePath);
                if (videoPath != null) {
                    backgroundPlayer.setLooping(looping);
                    LoopSoundController.blockLoopSound();
                    backgroundPlayer.play(backgroundSurface, videoPath, new MediaRecorderCompletionListener(this));
                    // The surface is shown only after play is called, and only when FileStore
                    // resolved a path.
                    backgroundSurface.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The filter panel and the bottom panel are never shown together: opening the panel (0) hides
     * the bottom controls and refreshes the filter list, and any other value brings them back.
     */
    final void setFilterPanelVisibility(int visibility) {
        filterPanel.setVisibility(visibility);
        panelCloseButton.setVisibility(visibility);
        if (visibility == 0) {
            bottomPanel.setVisibility(View.GONE);
            filterLayout.refreshFilters();
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grabs a frame with ThumbnailUtils, writes it as a JPEG at quality 100 into FileStore area 0,
     * then resizes it in place to the screen size. It returns null for a null path or when no
     * frame could be read. A write error is logged, but the path is still returned.
     */
    String createVideoThumbnail(String videoPath) {
        if (videoPath != null) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
            if (bitmap != null) {
                // The file name is the video name without its extension: "/x/clip.mp4" becomes
                // "clip". The path must contain a "." after the last "/", or substring throws.
                String thumbnailPath = FileStore.getFilePath(0, videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.lastIndexOf(".")));
                BufferedOutputStream stream = null;
                try {
                    stream = new BufferedOutputStream(new FileOutputStream(thumbnailPath));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.close();
                } catch (Exception e) {
                    ULog.logException("getVideoThumbnail ", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                WindowManager windowManager = (WindowManager) TIKChatApp.getInstance().getSystemService("window");
                ImageResizer.resize(thumbnailPath, thumbnailPath, windowManager.getDefaultDisplay().getWidth(),
                        windowManager.getDefaultDisplay().getHeight());
                return thumbnailPath;
            }
        }
        return null;
    }

    /**
     * Same bounds check as getSelectedItem, for an arbitrary position; it returns null past the
     * end.
     */
    private MediaItem getItemAt(int position) {
        return mediaItems != null && mediaItems.size() > position && mediaItems.size() >= 0 ? mediaItems.get(position) : null;
    }

    void applyFilter(MagicFilterType type) {
        // Valid only on the API 18+ path, where initCamera created cameraController. The camera
        // facing is passed along with the filter.
        cameraController.setFilter(type, frontCamera);
    }

    public Dialog createConfirmDialog(int messageId, int dialogId) {
        // The dialog is shown before setCancelable(false), and it can then only be closed with its
        // buttons. dialogId goes to the positive-button listener so it can tell the retake and
        // discard dialogs apart.
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title_tip));
        builder.setMessage(messageId);
        builder.setPositiveButton(getResources().getString(R.string.ok_label), new MediaRecorderDialogListener(this, dialogId));
        builder.setNegativeButton(getResources().getString(R.string.cancel_label), new MediaRecorderDismissListener(this));
        WidthLimitedDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }

    void setListVisibility(int visibility) {
        // Works like setFilterPanelVisibility for the media strip. Showing it also redraws every
        // row, so the selection highlight follows selectedIndex.
        panelCloseButton.setVisibility(visibility);
        musicList.setVisibility(visibility);
        if (visibility == 0) {
            bottomPanel.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoSourceChanged(MediaPlayer player, String path) {
        super.onVideoSourceChanged(player, path);
    }

    private String formatTime(int seconds) {
        // 75 seconds gives minutes 1 and remainder 15, and both go into the record_time_format
        // resource.
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        return StringUtils.format(getResources().getString(R.string.record_time_format), Integer.valueOf(minutes), Integer.valueOf(remainder));
    }

    /**
     * Plays a clip in the base class's mediaPlayer. With autoStart, prepareAsync returns at once
     * and onPrepared later starts playback; otherwise prepare blocks the calling thread.
     */
    protected void playVideo(String filePath, SurfaceHolder surfaceHolder, boolean autoStart) {
        try {
            LoopSoundController.blockLoopSound();
            initMediaPlayer();

            // A name found in FileStore area 2 is resolved to its full path; anything else is used
            // as given.
            if (FileStore.fileExists(2, filePath)) {
                mediaPlayer.setDataSource(FileStore.getFilePath(2, filePath));
            } else {
                mediaPlayer.setDataSource(filePath);
            }
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            if (autoStart) {
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.prepare();
            }
            // Marked as playing even before an asynchronous prepare has finished.
            this.isPlaying = true;
        } catch (Exception e) {
            // Any failure in setting up the player is handed to onVideoSourceChanged with the path
            // that failed.
            onVideoSourceChanged(mediaPlayer, filePath);
        }
    }

    public ArrayList getMediaItems(boolean reload) {
        // The reload flag is ignored; the list is returned as is, possibly null.
        return mediaItems;
    }

    private boolean isMusicPaused() {
        return false;
    }

    final void onRecordReady() {}

    final void onRecordEvent(int code, String path, String extra, boolean success) {}

    void playSelectedItem(boolean fromStart) {}

    private void setMusicPlaying(boolean playing) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_recorder;
    }

    String getMusicPath() {
        return "";
    }

    /**
     * Binds the horizontal media strip. Row count comes from getMediaItems and each row's data
     * from getItemAt, so both read the activity's list.
     */
    class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {
        final ActivityMediaRecorder recorder = ActivityMediaRecorder.this;

        private ThumbnailAdapter() {}

        @Override
        public int getItemCount() {
            ArrayList items = ActivityMediaRecorder.this.getMediaItems(false);
            return items != null ? items.size() : 0;
        }

        @Override
        public ThumbnailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_thumbnail, viewGroup, false);
            return new ThumbnailHolder(view);
        }

        @Override
        public void onBindViewHolder(ThumbnailHolder holder, int position) {
            MediaItem item = ActivityMediaRecorder.this.getItemAt(position);
            if (holder != null && item != null) {
                int width = DisplayUtils.dpToPx(67.0F);
                int size = 50;
                int margin = 15;
                if (item.kind == 0) {
                    holder.thumbImage.setImageResource(R.drawable.ic_thumb_image);
                    size = 30;
                    margin = 25;
                } else {
                    GlideUtils.getInstance().displayImageWithOptions(holder.thumbImage, item.sourceId);
                }
                int sizePx = DisplayUtils.dpToPx(size);
                int marginPx = DisplayUtils.dpToPx(margin);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumbImage.getLayoutParams();
                layoutParams.width = sizePx;
                layoutParams.height = sizePx;
                layoutParams.topMargin = marginPx;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.selectedBorder.getLayoutParams();
                layoutParams2.width = sizePx;
                layoutParams2.height = sizePx;
                layoutParams2.topMargin = marginPx;
                // Only the row at selectedIndex shows the border and uses the text_normal_light
                // colour; other rows use text_highlight.
                if (ActivityMediaRecorder.this.selectedIndex == position) {
                    holder.titleView.setTextColor(ActivityMediaRecorder.this.getResources().getColor(R.color.text_normal_light));
                    holder.selectedBorder.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setTextColor(ActivityMediaRecorder.this.getResources().getColor(R.color.text_highlight));
                    holder.selectedBorder.setVisibility(View.GONE);
                }
                // The row title comes from the item's imageUrl field.
                holder.titleView.setText(item.imageUrl);
                ((RecyclerView.LayoutParams) holder.itemRoot.getLayoutParams()).width = width;
                // A fresh click listener is attached on every bind, capturing the current
                // position, holder and item, so a recycled row never keeps a stale position.
                holder.itemRoot.setOnClickListener(new MediaRecorderTabClick(this, position, holder, item));
            }
        }

        /**
         * Caches the row's views once per inflated layout, so binding does no lookups.
         */
        public class ThumbnailHolder extends RecyclerView.ViewHolder {
            public View itemRoot;
            public ImageView thumbImage;
            public View selectedBorder;
            public TextView titleView;
            public ProgressBar uploadProgress;

            public ThumbnailHolder(View view) {
                super(view);
                this.itemRoot = view;
                thumbImage = this.itemRoot.findViewById(R.id.ivIcon);
                selectedBorder = this.itemRoot.findViewById(R.id.selectedBorder);
                titleView = this.itemRoot.findViewById(R.id.tvName);
                uploadProgress = this.itemRoot.findViewById(R.id.uploadProgress);
            }
        }
    }

    /**
     * One entry of the media strip. filterPath aside: filePath is a name in FileStore area 2,
     * checked with fileExists before use; sourceId is passed to Glide for the thumbnail; imageUrl
     * is shown as the row title.
     */
    public class MediaItem {
        public int kind;             // 0 = no item selected
        public String sourceId;
        public String subtitle;
        public String description;
        public String imageUrl;
        public String filePath;
    }

    /**
     * Runs on the Timer's background thread. It records its first run time once, then posts a UI
     * task only while a music player exists and answers getCurrentPosition.
     */
    class ProgressTimerTask extends TimerTask {
        long startTime = -1L;

        @Override
        public void run() {
            if (startTime == -1L) {
                startTime = System.currentTimeMillis();
            }
            MediaPlayer player = ActivityMediaRecorder.this.musicPlayer;
            if (player == null) {
                return;
            }
            try {
                // getCurrentPosition throws IllegalStateException when the player is not in a
                // state that allows it, and that run is then skipped without posting.
                player.getCurrentPosition();
            } catch (IllegalStateException e) {
                return;
            }
            ActivityMediaRecorder.this.runOnUiThread(new MediaRecorderEmptyTask(this));
        }
    }
}
