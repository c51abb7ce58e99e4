/*
 * Click handler that shows a hint dialog with the vg_video_list_dialog_cover_hint text over
 * VideoListActivity, passing true as its cancelable flag. The result goes to a
 * VideoGamePhotoSelectListener built from this listener, which gives it the activity and item.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.dialog.DialogFactory;

class VideoListItemDialogClick implements View.OnClickListener {
    final VideoListActivity activity;
    final VideoItem item;

    VideoListItemDialogClick(VideoListActivity activity, VideoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Activity activity = this.activity;
        DialogFactory.showHintWithCancelable(activity, activity.getString(R.string.vg_video_list_dialog_cover_hint), true, new VideoGamePhotoSelectListener(this));
    }
}
