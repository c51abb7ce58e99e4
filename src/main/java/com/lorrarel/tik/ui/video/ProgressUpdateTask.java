/*
 * While the player exists and is playing and no drag is under way, copies its position and the
 * fragment's duration into the seek bar and posts progressRunnable again 10 ms later. If any check
 * fails, or getCurrentPosition throws, no repost happens and the loop ends.
 */
package com.lorrarel.tik.ui.video;

class ProgressUpdateTask implements Runnable {
    final PureVideoFragment fragment;
    ProgressUpdateTask(PureVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (fragment.player != null && fragment.player.isPlaying() && !fragment.isLoaded) {
            int nCurPos = 0;
            try {
                nCurPos = fragment.player.getCurrentPosition();
            } catch (IllegalStateException e) {
                return;
            }
            fragment.seekBar.setMax(fragment.getDuration());
            fragment.seekBar.setProgress(nCurPos);

            fragment.handler.postDelayed(fragment.progressRunnable, 10);
        }
    }
}
