/*
 * When the event fires, builds a media resource from a drawable and wraps it in a
 * PureVideoFragment stored on the start activity. It then shows that fragment in replaceLayout.
 * Event arguments are ignored.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.MediaResource;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.callback.EventCallback;

class ShowVideoFragmentCallback implements EventCallback {
    final ActivityStart activity;

    ShowVideoFragmentCallback(ActivityStart activityStart) {
        this.activity = activityStart;
    }

    @Override
    public void onEvent(Object... objArr) {
        MediaResource mediaResource = new MediaResource();
        mediaResource.setNDrawableId(Integer.valueOf(R.drawable.hight_quality_hint));
        // Each event creates a new fragment and overwrites the activity's reference to the
        // previous one.
        this.activity.videoFragment = PureVideoFragment.newInstance(mediaResource);
        // The container is made visible before the fragment replaces its contents.
        this.activity.replaceLayout.setVisibility(View.VISIBLE);
        FragmentUtils.replaceFragment(this.activity.getSupportFragmentManager(), R.id.replaceLayout, this.activity.videoFragment);
    }
}
