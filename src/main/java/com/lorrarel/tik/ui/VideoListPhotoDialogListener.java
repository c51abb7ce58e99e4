/*
 * DataCallback that, when which is 0, asks the LogicVGPhotoListMgr singleton for the details of
 * the video carried by the event captured at construction. The data bundle and other which values
 * are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.ui.dialog.DataCallback;

class VideoListPhotoDialogListener implements DataCallback {
    final VideoListActivity activity;
    final LogicVGPhotoListMgr.VGPhotoListMgrEvent event;

    VideoListPhotoDialogListener(VideoListActivity activity, LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onData(int which, DataCallback.DataBundle data) {
        if (which == 0) {
            LogicVGPhotoListMgr.getInstance().requestVideoDetail(event.video);
        }
    }
}
