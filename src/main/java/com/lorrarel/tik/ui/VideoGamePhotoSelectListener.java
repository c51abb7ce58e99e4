package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.dialog.DataCallback;

import java.util.ArrayList;

class VideoGamePhotoSelectListener implements DataCallback {
    final VideoListItemDialogClick videoListItemDialogClick;


    VideoGamePhotoSelectListener(VideoListItemDialogClick videoListItemDialogClick) {
        this.videoListItemDialogClick = videoListItemDialogClick;
    }

    /**
     * Ignores the callback's code and bundle. Requests the status of only the clicked item, in a
     * one-element list, under the activity's albumType.
     */
    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
        ArrayList<VideoItem> videoItemList = new ArrayList<>();
        videoItemList.add(this.videoListItemDialogClick.item);
        LogicVGPhotoListMgr.getInstance().requestVideoStatus(this.videoListItemDialogClick.activity.albumType, videoItemList);
    }
}
