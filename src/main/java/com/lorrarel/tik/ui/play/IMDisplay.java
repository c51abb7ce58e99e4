/*
 * A playback display: a surface holder plus its view, which also receives player callbacks.
 */
package com.lorrarel.tik.ui.play;

import android.view.SurfaceHolder;
import android.view.View;

public interface IMDisplay extends IMPlayListener {

    SurfaceHolder getHolder();

    View getDisplayView();
}
