/*
 * Receives the text entered in the signature dialog opened by GameInfoClickListener. It passes the
 * "input" string from the result bundle to LogicVGUserInfoMgr.updateSignature whatever the request
 * code.
 */
package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.ui.dialog.DataCallback;

class NicknameInputCallback implements DataCallback {
    final GameInfoClickListener outer;

    NicknameInputCallback(GameInfoClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onData(int requestCode, DataCallback.DataBundle data) {
        String input = data.get("input", String.class);
        LogicVGUserInfoMgr.getInstance().updateSignature(input);
    }
}
