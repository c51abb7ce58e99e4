/*
 * Turns a debounced tap into a call to ActivityChatPrivateVideo.onClickBack with no view argument.
 * A second quick tap is swallowed by the ButterKnife base, so the handler runs once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateVideoBackClick extends DebouncingOnClickListener {
    final ActivityChatPrivateVideo_ViewBinding binding;
    final ActivityChatPrivateVideo video;

    PrivateVideoBackClick(
        ActivityChatPrivateVideo_ViewBinding binding,
        ActivityChatPrivateVideo video) {
        this.binding=binding;
        this.video=video;
    }

    @Override
    public void doClick(View view) {
        video.onClickBack();
    }
}
