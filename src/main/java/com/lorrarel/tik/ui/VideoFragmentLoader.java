/*
 * On any event, and ignoring its arguments, builds a MediaResource for the raw splash_guide video
 * and wraps it in a new PureVideoFragment kept on the activity. It then shows the replace layout
 * and swaps that fragment into rl_replace_layout.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.MediaResource;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.callback.EventCallback;

class VideoFragmentLoader implements EventCallback {
  final ActivityGoogle activity;

  VideoFragmentLoader(ActivityGoogle activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(Object... objects) {
    MediaResource mediaResource = new MediaResource();
    mediaResource.setResource(Integer.valueOf(R.raw.splash_guide));
    activity.videoFragment = PureVideoFragment.newInstance(mediaResource);

    activity.replaceLayout.setVisibility(View.VISIBLE);
    FragmentUtils.replaceFragment(activity.getSupportFragmentManager(), R.id.rl_replace_layout, activity.videoFragment);
  }
}
