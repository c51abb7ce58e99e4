/*
 * Handles a tap on one thumbnail in the recorder's list. It either closes the list or stores the
 * new selection on the recorder, fires its record event with the item's kind, source id and
 * subtitle, and refreshes the adapter.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderTabClick implements View.OnClickListener {
    /**
     * Adapter position of this thumbnail, compared against the recorder's selectedIndex on each
     * tap.
     */
    final int position;
    final ActivityMediaRecorder.ThumbnailAdapter.ThumbnailHolder holder;
    final ActivityMediaRecorder.MediaItem item;
    final ActivityMediaRecorder.ThumbnailAdapter adapter;

    MediaRecorderTabClick(ActivityMediaRecorder.ThumbnailAdapter thumbnailAdapter, int i, ActivityMediaRecorder.ThumbnailAdapter.ThumbnailHolder thumbnailHolder, ActivityMediaRecorder.MediaItem mediaItem) {
        this.adapter = thumbnailAdapter;
        this.position = i;
        this.holder = thumbnailHolder;
        this.item = mediaItem;
    }

    @Override
    public void onClick(View view) {
        // Tapping the thumbnail that is already selected closes the list rather than selecting it
        // again.
        if (this.adapter.recorder.selectedIndex == this.position) {
            this.adapter.recorder.setListVisibility(View.GONE);
            return;
        }
        // The index and holder are set before onRecordEvent and notifyDataSetChanged, so both see
        // the new selection.
        this.adapter.recorder.selectedIndex = this.position;
        this.adapter.recorder.selectedHolder = this.holder;
        this.adapter.recorder.onRecordEvent(this.item.kind, this.item.sourceId, this.item.subtitle, true);
        this.adapter.recorder.adapter.notifyDataSetChanged();
    }
}
