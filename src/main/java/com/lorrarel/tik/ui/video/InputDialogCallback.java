/*
 * Receives the text typed into the signature dialog, read from the bundle under the key "input",
 * and passes it to the user-info manager as the new signature.
 */
package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.ui.dialog.DataCallback;

class InputDialogCallback implements DataCallback {
  final ShowInputDialogClickListener outer;

  InputDialogCallback(ShowInputDialogClickListener outer) {
    this.outer = outer;
  }

  @Override
  public void onData(int position, DataBundle dataBundle) {
    String signature = dataBundle.get("input", String.class);
    LogicVGUserInfoMgr.getInstance().updateSignature(signature);
  }
}
