/*
 * Worker thread that builds a thumbnail of the recorded video, stores its path on the recorder,
 * then posts message 201 to the recorder's handler.
 */
package com.lorrarel.tik.ui;

class MediaSaveThread extends Thread {
  final MediaRecorderRecordHandler handler;

  MediaSaveThread(MediaRecorderRecordHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.recorder.previewImagePath = handler.recorder.createVideoThumbnail(handler.recorder.recordedVideoPath);
    handler.recorder.recordHandler.sendEmptyMessage(201);
  }
}
