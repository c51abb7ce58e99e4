/*
 * Debounced click forwarder for VideoUserProfileModifyActivity. The tapped view is ignored, and
 * every click that passes the debounce calls the activity's onBack; the binding it receives is
 * stored but never read in doClick.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileModifyBackClickListener extends DebouncingOnClickListener {
    final VideoUserProfileModifyActivity_ViewBinding binding;
    final VideoUserProfileModifyActivity activity;

    UserProfileModifyBackClickListener(VideoUserProfileModifyActivity_ViewBinding binding, VideoUserProfileModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced through ButterKnife, so a double tap triggers onBack only once.
     */
    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
