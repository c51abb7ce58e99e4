/*
 * Takes the text a dialog stores under the key "input" and sends it to the user info manager as
 * the new signature; the request code is ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.ui.dialog.DataCallback;

class UserProfileInputListener implements DataCallback {
  final VideoUserProfileActivity activity;

  UserProfileInputListener(VideoUserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onData(int requestCode, DataBundle bundle) {
    String input = bundle.get("input", String.class);
    LogicVGUserInfoMgr.getInstance().updateSignature(input);
  }
}
