/*
 * Data callback for the price dialog opened by VideoWithdrawClick; it keeps a reference to that
 * click handler.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class VideoWithdrawDialogListener implements DataCallback {
    final VideoWithdrawClick click;

    VideoWithdrawDialogListener(VideoWithdrawClick click) {
        this.click = click;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
    }
}
