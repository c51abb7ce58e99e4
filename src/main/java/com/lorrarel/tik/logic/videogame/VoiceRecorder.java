/*
 * Singleton voice recorder that sets the base recorder up for microphone audio in MPEG-4 with AAC,
 * capped at 60 seconds, with a 1-second minimum kept in the base class. Output paths are resolved
 * and checked for existence under FileStore category 1.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.MediaRecorder;

import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.MediaRecorderBase;

public class VoiceRecorder extends MediaRecorderBase {

    private static VoiceRecorder instance;

    private VoiceRecorder() {
        maxDurationMs = 60000;
        minDurationMs = 1000;
    }

    @Override
    protected String buildResult(String relativePath) {
        return FileStore.getFilePath(1, relativePath);
    }

    @Override
    protected void configureRecorder() {
        try {

            // Calls follow MediaRecorder's required order, source before output format and format
            // before output file and encoder; a failure is only printed.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(buildResult(outputPath));

            recorder.setMaxDuration(maxDurationMs);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }

        return instance;
    }

    @Override
    protected boolean isValidOutput(String resourcePath) {
        return FileStore.fileExists(1, resourcePath);
    }

    @Override
    protected void releaseResources() {

    }
}
