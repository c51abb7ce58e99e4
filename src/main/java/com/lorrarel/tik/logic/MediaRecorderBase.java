/*
 * Runs the MediaRecorder lifecycle for one recording at a time and leaves format choices to
 * subclasses. startRecording creates the recorder, calls configureRecorder, prepares and starts
 * it, then schedules amplitude polling on a RecorderHandler bound to the main looper; the
 * MediaRecorder info and error callbacks post messages to that handler, which forwards them to the
 * RecordListener. stopRecording ends the session and decides, from cancel, the elapsed time and
 * the file's measured length, whether to keep, delete or reject the output. Subclasses supply
 * configureRecorder, releaseResources, buildResult and isValidOutput.
 */
package com.lorrarel.tik.logic;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.lorrarel.tik.log.ULog;

public abstract class MediaRecorderBase implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    /** RecorderHandler */
    Handler handler;
    /** 监听 */
    RecordListener listener;
    /** 输出路径 */
    protected String outputPath = null;
    /** 编码模式 */
    protected volatile int encodeMode = 0;
    /** 最小多少毫秒以上 */
    protected volatile int minDurationMs = 0;
    /** Longest recording in milliseconds, handed to MediaRecorder.setMaxDuration by subclasses. */
    protected volatile int maxDurationMs = 0;
    /** 开始时间 */
    private long startTime = 0;
    /** 正在录制中 */
    protected boolean recording = false;
    /** 录音器 */
    protected MediaRecorder recorder;

    /**
     * 停止录制
     *
     * @param cancel true：取消录制，删除文件
     * @return String
     */
    public String stopRecording(boolean cancel) {
        // Cleared first so any message still queued on the handler is dropped by RecorderHandler's
        // null-listener check.
        listener = null;
        if (!recording) {
            // Result codes: "no" when not recording, null when cancelled, "short" when under
            // minDurationMs, "other" when isValidOutput fails, otherwise the buildResult path.
            return "no";
        }
        recording = false;
        try {
            // stop can throw, e.g. when no data was captured; release still runs afterwards.
            recorder.stop();
        } catch (Exception e) {
            ULog.logException("LogicMediaRecorder stop:", e);
        }
        recorder.release();
        recorder = null;
        releaseResources();
        if (cancel) {
            AppUtils.deleteFile(buildResult(outputPath));
            return null;
        }
        // Example: with minDurationMs 1000, a stop after 800 ms deletes the file and returns
        // "short".
        if (AppUtils.currentTimeMillis() - startTime < minDurationMs) {
            AppUtils.deleteFile(buildResult(outputPath));
            return "short";
        }
        if (isValidOutput(outputPath)) {
            int secs = AppUtils.getMediaDurationSeconds(buildResult(outputPath), encodeMode);
            // Second check on the file's own length in whole seconds, e.g. a measured 0 seconds
            // against minDurationMs 1000 is also "short".
            if (secs * 1000 < minDurationMs) {
                AppUtils.deleteFile(buildResult(outputPath));
                return "short";
            }
            return buildResult(outputPath);
        }
        return "other";
    }

    /**
     * 返回编码模式
     *
     * @return 编码模式
     */
    public int getEncodeMode() {
        return encodeMode;
    }

    /**
     * 是否正在录音
     *
     * @return true for recording
     */
    public boolean isRecording() {
        return this.recording;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        ULog.logSimple(" LogicMediaRecorder onError. what= " + what + ", extra=" + extra);
        // Drops any pending amplitude poll and posts the error message; the handler then calls
        // onError2 and stopRecording(true).
        handler.removeMessages(3);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        switch (what) {
            // 800 is MediaRecorder's max-duration-reached info code, which fires once the limit
            // given to setMaxDuration passes.
            case 800:
                handler.removeMessages(3);
                handler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * 开始录制
     *
     * @param listener    RecordListener
     */
    public boolean startRecording(RecordListener listener) {
        if (recording) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        // recording is set before the recorder exists, and every failure path below resets it to
        // false.
        recording = true;
        this.listener = listener;
        // Output goes in the "video" type folder with a timestamp name and, through getFilePath's
        // default branch, a ".mr" suffix.
        outputPath = FileStore.getFilePath(2, "" + AppUtils.getShortTimestamp());
        try {
            recorder = new MediaRecorder();
        } catch (Exception e) {
            ULog.logException("LogicAudioRecord start(). new MediaRecorder fail: ", e);
            recording = false;
            return false;
        }
        // Must run before prepare, since MediaRecorder rejects prepare without a configured source
        // and output.
        configureRecorder();
        recorder.setOnErrorListener(this);
        recorder.setOnInfoListener(this);
        // The handler is created once and reused across recordings.
        if (handler == null) {
            handler = new RecorderHandler(this, Looper.getMainLooper());
        }
        try {
            recorder.prepare();
        } catch (Exception e) {
            ULog.logException("LogicAudioRecord start(). prepare fail: ", e);
            recorder.release();
            recorder = null;
            recording = false;
            return false;
        }
        try {
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            recording = false;
            return false;
        }
        startTime = AppUtils.currentTimeMillis();
        // First amplitude poll after 100 ms; the handler reschedules itself every 100 ms while
        // recording.
        handler.sendEmptyMessageDelayed(3, 100);
        return recording;
    }

    protected abstract String buildResult(String output);

    protected abstract boolean isValidOutput(String output);

    protected abstract void releaseResources();

    protected abstract void configureRecorder();

    /**
     * 录音监听器
     */
    public interface RecordListener {

        /**
         * 录音振幅变化
         *
         * @param amplitude 振幅大小
         */
        void onAmplitude(int amplitude);

        /**
         * 达到最大时长
         */
        void onMaxDuration();

        /**
         * 录音失败
         */
        void onError2();
    }
}
