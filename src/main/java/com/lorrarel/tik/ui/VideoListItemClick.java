/*
 * Click handler for one video cell of VideoListActivity, holding the item, the list used to choose
 * the auth flag, and the item's position. It either returns the item to the caller or opens a
 * short-video page through PageRouter.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

import java.util.ArrayList;

class VideoListItemClick implements View.OnClickListener {
    final VideoListActivity activity;
    final VideoItem item;
    final ArrayList list;
    final int position;

    VideoListItemClick(VideoListActivity activity, VideoItem item, ArrayList list, int position) {
        this.activity = activity;
        this.item = item;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // In private-video mode the picked video is handed back to the caller
        if (activity.privateVideo) {
            Intent intent1 = new Intent();
            intent1.putExtra("imageUrl", item.getThumbUrl());
            intent1.putExtra("videoUrl", item.getOriginUrl());
            activity.setResult(Activity.RESULT_OK,intent1);
            activity.finish();
        } else {
            String video_auth = "1";
            // video_auth is "2" when list contains the item as judged by equals, and "1"
            // otherwise.
            if (list.contains(item)) {
                video_auth = "2";
            }
            // albumType "1" opens the single short-video page; any other value opens the group
            // page, along with whether userId is the current user. Position 4 is sent as the
            // string "4".
            if (activity.albumType.equals("1")) {
                PageRouter.openShortVideo(
                    activity.userId, position + "", video_auth);
            } else {
                PageRouter.openShortVideoGroup(activity.userId, position + "",
                    TIKChatApp.getInstance().isCurrentUser(activity.userId),
                    video_auth);
            }
        }
    }
}
