/*
 * Makes a tapped cover item the checked entry of the cached photo list and then redraws the
 * approved photos. The list comes from the LogicVGPhotoListMgr singleton, looked up by the
 * activity's userId, approvedStatus and listType when the click happens.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import java.util.List;

import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

class CoverPhotoClickListener implements View.OnClickListener {
    final VideoCoverActivity activity;
    final VideoItem videoItem;

    CoverPhotoClickListener(VideoCoverActivity videoCoverActivity, VideoItem videoItem) {
        this.activity = videoCoverActivity;
        this.videoItem = videoItem;
    }

    @Override
    public void onClick(View view) {
        // Taps on items whose isHead is "1" are ignored, but a null isHead still gets through
        // because "1".equals(null) is false.
        if (!"1".equals(this.videoItem.getIsHead())) {
            List<VideoItem> cachedList = LogicVGPhotoListMgr.getInstance().getCachedList(this.activity.userId, this.activity.approvedStatus, this.activity.listType);
            // Items are matched by id, not by identity. With ids A, B and C and a tap on B, only B
            // ends up checked and becomes selectedVideo. If no id matches, every item is unchecked
            // and selectedVideo keeps its old value.
            for (VideoItem videoItem : cachedList) {
                if (videoItem.id.equals(this.videoItem.id)) {
                    videoItem.checked = true;
                    this.activity.selectedVideo = videoItem;
                } else {
                    videoItem.checked = false;
                }
            }
            this.activity.showApprovedPhotos();
        }
    }
}
