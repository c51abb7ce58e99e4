/*
 * Plays a sound as soon as the SoundPool reports that a load has finished.
 */
package com.lorrarel.tik.ui.widget;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final TipPopupManager manager;

    SoundLoadListener(TipPopupManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadComplete(SoundPool soundpool, int i, int j) {
        // Plays sample ID 1 at full volume with no loop at normal rate; the loaded sample ID and
        // status arguments are not checked.
        soundpool.play(1, 1.0F, 1.0F, 0, 0, 1.0F);
    }
}
