package com.lorrarel.tik.ui.video;

import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Logs each surface lifecycle event and, on every surface change, attaches the holder to the
 * fragment's player as its display.
 */
class UMediaSurfaceCallback implements SurfaceHolder.Callback {
  final UMediaFragment fragment;

  UMediaSurfaceCallback(UMediaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    Log.e("UMediaFragment", "surfaceChanged");

    // The player may be null at this point; the surface is then left unattached and only the log
    // line runs.
    if (fragment.getPlayer() != null) {
      fragment.getPlayer().setDisplay(holder);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Log.e("UMediaFragment", "surfaceCreated");

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Log.e("UMediaFragment", "surfaceDestroyed");

  }
}
