package com.lorrarel.tik.ui.video;

/**
 * Each override passes its message and arguments unchanged to the base implementation.
 */
class UserProfileGsyLogger extends com.shuyu.gsyvideoplayer.c.b_2 {
  final UserProfileFragment fragment;

  UserProfileGsyLogger(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void f(String msg, Object... obj) {
    super.f(msg, obj);
  }

  @Override
  public void i(String msg, Object... obj) {
    super.i(msg, obj);
  }

  @Override
  public void t(String msg, Object... obj) {
    super.t(msg, obj);
  }
}
