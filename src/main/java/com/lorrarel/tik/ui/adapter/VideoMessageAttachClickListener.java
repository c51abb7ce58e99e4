/*
 * Tap handler for a video message attachment. It passes the attachment's jump target to
 * PageRouter.navigate, and does nothing when the attachment or its jumpui is missing.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.PageRouter;

class VideoMessageAttachClickListener implements OnClickListener {

    final VideoMessageListAdapter adapter;
    final UMessage message;

    VideoMessageAttachClickListener(VideoMessageListAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Both null checks guard the jumpui read on the navigate line.
        if (null == message.getAttach() || null == message.getAttach().jumpui) {
            return;
        }

        PageRouter.navigate(message.getAttach().jumpui);
    }
}
