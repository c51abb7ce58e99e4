/*
 * Player contract: set a URL or asset source, attach a display, then play, pause, resume or
 * destroy.
 */
package com.lorrarel.tik.ui.play;

import android.content.res.AssetFileDescriptor;

public interface IMPlayer {
    /**
     * Setting a source and playing can fail with MPlayerException.
     */
    void setSource(String videoUrl) throws MPlayerException;
    void setAssetSource(AssetFileDescriptor afd) throws MPlayerException;
    void setDisplay(IMDisplay display);
    void play() throws MPlayerException;
    void pause();
    void onResume();
    void onDestroy();
    void onPause();
}
