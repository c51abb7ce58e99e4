/*
 * Seek bar listener for PureVideoFragment. While the user drags, isLoaded is true, so the progress
 * updater stops moving the bar, and playback is paused if it was running. On release, the player
 * seeks to the bar's position and isLoaded is cleared, but playback is not restarted here.
 */
package com.lorrarel.tik.ui.video;

import android.widget.SeekBar;

import com.lorrarel.tik.log.ULog;

class ProgressSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final PureVideoFragment fragment;
    ProgressSeekListener(PureVideoFragment fragment) {
        this.fragment = fragment;
    }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        ULog.logSimple("onStartTrackingTouch");
        fragment.isLoaded = true;

        if (fragment.player.isPlaying()) {
            fragment.savedProgress = seekBar.getProgress();
            fragment.pauseIfPlaying();
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        ULog.logSimple("onStopTrackingTouch");
        fragment.savedProgress = seekBar.getProgress();
        fragment.player.seekTo(fragment.savedProgress);
        fragment.isLoaded = false;
    }

}
