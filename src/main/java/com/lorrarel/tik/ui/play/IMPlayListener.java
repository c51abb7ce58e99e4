/*
 * Callbacks for player state changes, mostly passing the IMPlayer involved.
 */
package com.lorrarel.tik.ui.play;

import android.media.MediaPlayer;

public interface IMPlayListener {

    void onComplete(IMPlayer mPlayer);

    void onStart(IMPlayer mPlayer);

    void onPause(IMPlayer mPlayer);

    void onResume(IMPlayer mPlayer);

    void onSeekComplete(MediaPlayer mediaPlayer);
}
