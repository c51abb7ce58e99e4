/*
 * A debounced click listener that sends a tap to the video-game activity's method for opening the
 * user's own profile.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameProfileClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameProfileClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is dropped; only accepted taps reach the profile method.
     */
    @Override
    public void doClick(View view) {
        activity.gotoMyProfile();
    }
}
