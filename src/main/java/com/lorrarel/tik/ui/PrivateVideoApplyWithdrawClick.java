/*
 * Forwards a debounced tap to ActivityChatPrivateVideo.onClickApplyOrWithdraw and drops the tapped
 * view. ButterKnife's base ignores taps until the re-enable it posts after each handled tap has
 * run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateVideoApplyWithdrawClick extends DebouncingOnClickListener {
    final ActivityChatPrivateVideo_ViewBinding binding;
    final ActivityChatPrivateVideo video;

    PrivateVideoApplyWithdrawClick(
        ActivityChatPrivateVideo_ViewBinding binding,
        ActivityChatPrivateVideo video) {

        this.binding=binding;
        this.video=video;
    }

    @Override
    public void doClick(View view) {
        video.onClickApplyOrWithdraw();
    }
}
