/*
 * Playback callback for the user profile fragment. Its prepared, auto-complete and error overrides
 * only call the GSYSampleCallBack versions, so it behaves like the base class.
 */
package com.lorrarel.tik.ui.video;

class UserProfileGsyLogger extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
  final UserProfileFragment fragment;

  UserProfileGsyLogger(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPrepared(String msg, Object... obj) {
    super.onPrepared(msg, obj);
  }

  @Override
  public void onAutoComplete(String msg, Object... obj) {
    super.onAutoComplete(msg, obj);
  }

  @Override
  public void onPlayError(String msg, Object... obj) {
    super.onPlayError(msg, obj);
  }
}
