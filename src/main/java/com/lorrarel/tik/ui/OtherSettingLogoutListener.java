/*
 * Dialog callback that requests a logout each time it receives data, whatever the which value or
 * bundle.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.dialog.DataCallback;

class OtherSettingLogoutListener implements DataCallback {
  final VideoOtherSettingActivity activity;

  OtherSettingLogoutListener(VideoOtherSettingActivity settingActivity) {
    activity = settingActivity;
  }

  @Override
  public void onData(int which, DataCallback.DataBundle data) {
    LogicAuth.getInstance().requestLogout();
  }
}
