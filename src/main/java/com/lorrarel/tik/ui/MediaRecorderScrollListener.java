/*
 * Asks the recorder for more media items when a scroll comes to rest on the last item and the most
 * recent scroll step moved rightward.
 */
package com.lorrarel.tik.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;

class MediaRecorderScrollListener extends RecyclerView.OnScrollListener {
  final ActivityMediaRecorder recorder;

  /**
   * True when the most recent onScrolled call had a positive dx, that is, a rightward scroll.
   */
  private boolean dragging;

  MediaRecorderScrollListener(ActivityMediaRecorder recorder) {
    this.dragging = false;
    this.recorder = recorder;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // State 0 is RecyclerView.SCROLL_STATE_IDLE; the cast below requires the list to use
    // CustomLinearLayoutManager.
    if(newState == 0) {
      CustomLinearLayoutManager layoutManager = (CustomLinearLayoutManager)recyclerView.getLayoutManager();
      int last = layoutManager.findLastVisibleItemPosition();
      int total = layoutManager.getItemCount();
      Log.e("ActivityMediaRecorder", "last=" + last + ",total=" + total);
      // load more once the list has stopped at its last item
      if(total > 0 && last == total - 1 && this.dragging) {
        // For example, with total 10, last 9 and a final dx of 5, getMediaItems(true) runs; a
        // final dx of 0 or less skips it.
        this.recorder.getMediaItems(true);
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    this.dragging = dx > 0;
  }
}
