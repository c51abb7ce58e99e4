/*
 * Calls ActivityChatPrivateVideo.onClickSave for a tap that passes ButterKnife's debounce, so
 * quick repeated taps cannot run the handler twice before clicks are re-enabled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateVideoSaveClick extends DebouncingOnClickListener {
    final ActivityChatPrivateVideo_ViewBinding binding;
    final ActivityChatPrivateVideo video;

    PrivateVideoSaveClick(
        ActivityChatPrivateVideo_ViewBinding binding,
        ActivityChatPrivateVideo video) {

        this.binding=binding;
        this.video=video;
    }

    @Override
    public void doClick(View view) {
        video.onClickSave();
    }
}
