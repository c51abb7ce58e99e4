/*
 * Connects the filter camera view's recording callbacks to the media recorder screen: it supplies
 * the output video path and music path, keeps the finished recording's path, prepares music once
 * the video is ready, and deletes the file of a failed recording.
 */
package com.lorrarel.tik.ui;

import com.seu.magicfilter.widget.base.MagicBaseView;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.FileStore;

import java.io.File;

class MediaRecorderVideoRecordListener implements MagicBaseView.VideoRecordListener {
  final ActivityMediaRecorder recorder;

  MediaRecorderVideoRecordListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onStartRecord(String savePath) {
  }

  @Override
  public void onStopRecord(String error) {
    // Stored before message 200 is posted a second later, so the handler of that message can read
    // recordedVideoPath.
    recorder.recordedVideoPath = error;
    recorder.recordHandler.sendEmptyMessageDelayed(200, 1000);
  }

  @Override
  public String getVideoPath() {
    // Each call builds a fresh name from the short timestamp, turned into a string and passed to
    // FileStore with the fixed first argument 22.
    return FileStore.getFilePath(22, "" + AppUtils.getShortTimestamp());

  }

  @Override
  public String getLocalAudioPathName() {
    return recorder.getMusicPath();

  }

  @Override
  public void onVideoPrepared() {
    ActivityMediaRecorder.MediaItem itemForThumb = recorder.getSelectedItem();
    // Music is prepared only for a selected item whose kind is non-zero; a null item or kind 0
    // skips it.
    if (itemForThumb != null && itemForThumb.kind != 0) {
      recorder.prepareMusic();
    }
  }


  @Override
  public void onRecordError(String path) {
    if (path != null) {
      File deFile = new File(path);
      if (deFile.exists()) {
        deFile.delete();
      }
    }
  }
}
