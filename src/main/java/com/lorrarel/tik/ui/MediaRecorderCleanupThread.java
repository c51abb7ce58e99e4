/*
 * Background thread that deletes the recorder's recorded video file and preview image file, each
 * only if its path is set.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.FileUtils;

import java.io.File;

class MediaRecorderCleanupThread extends Thread {
  final ActivityMediaRecorder recorder;

  MediaRecorderCleanupThread(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void run() {
    super.run();
    // Each deletion has its own try block, so a failure on the video file still lets the preview
    // image be removed; all errors are ignored.
    try {
      if (recorder.recordedVideoPath != null) {
        FileUtils.deleteFile(new File(recorder.recordedVideoPath));
      }
    } catch (Exception ignored) {
    }
    try {
      if (recorder.previewImagePath != null) {
        FileUtils.deleteFile(new File(recorder.previewImagePath));
      }
    } catch (Exception ignored) {
    }
  }
}
