/*
 * Tap handler for a video comment. It posts a VideoCommentItemClickEvent built from the captured
 * comment's id and author name on EventBus.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.api.CommentItem;
import com.lorrarel.tik.ui.event.VideoCommentItemClickEvent;

import org.greenrobot.eventbus.EventBus;

class VideoCommentItemClickListener implements OnClickListener {

    final VideoCommentAdapter adapter;
    final CommentItem comment;

    VideoCommentItemClickListener(VideoCommentAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // A new event is built on each click from the comment's id and author name at that moment.
        EventBus.getDefault().post(new VideoCommentItemClickEvent(comment.getId(), comment.getAuthorName()));
    }
}
