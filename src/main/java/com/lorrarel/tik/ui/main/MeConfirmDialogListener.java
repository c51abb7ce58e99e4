/*
 * Dialog callback for MeFragment that runs checkGameStatus when the request code is 0; any other
 * code does nothing.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.dialog.DataCallback;

class MeConfirmDialogListener implements DataCallback {
    final MeFragment fragment;

    MeConfirmDialogListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(int requestCode, DataCallback.DataBundle data) {
        if (requestCode == 0) {
            fragment.checkGameStatus();
        }
    }
}
