/*
 * Dialog callback for MeFragment whose onData does nothing, so every result is dropped whatever
 * its code or data.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.dialog.DataCallback;

class MeIgnoreDialogListener implements DataCallback {
    final MeFragment fragment;

    MeIgnoreDialogListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(int requestCode, DataCallback.DataBundle data) {
    }
}
