/*
 * Runnable that holds a media recorder progress timer task; its run method does nothing.
 */
package com.lorrarel.tik.ui;

class MediaRecorderEmptyTask implements Runnable {
    final ActivityMediaRecorder.ProgressTimerTask task;

    MediaRecorderEmptyTask(ActivityMediaRecorder.ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {

    }
}
